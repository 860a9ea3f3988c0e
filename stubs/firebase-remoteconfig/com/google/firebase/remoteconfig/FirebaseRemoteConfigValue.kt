// Stand-in for Firebase Remote Config: one value and where it came from.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigValue(private val value: String, private val source: Int) {
    fun asString(): String = value
    fun asLong(): Long = value.trim().toLongOrNull() ?: 0L
    fun asDouble(): Double = value.trim().toDoubleOrNull() ?: 0.0
    fun asBoolean(): Boolean = value.trim().lowercase() in setOf("1", "true", "t", "yes", "y", "on")
    fun getSource(): Int = source
}
