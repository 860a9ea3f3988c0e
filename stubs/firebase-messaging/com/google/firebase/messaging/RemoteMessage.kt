// Stand-in for Firebase Cloud Messaging: a received message, kept as its bundle.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(@JvmField val a: Bundle) {
    /** The parsed notification part; filled in by whoever parses it. */
    @JvmField var c: Kb.d_2? = null

    /** The data payload: every string extra that is not a transport key. */
    fun u1(): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        for (key in a.keySet()) {
            if (key.startsWith("google.") || key.startsWith("gcm.") || key == "from" || key == "message_type" || key == "collapse_key") continue
            val value = a.get(key)
            if (value is String) map[key] = value
        }
        return map
    }

    val data: Map<String, String> get() = u1()

    val from: String? get() = a.getString("from")

    val messageId: String? get() = a.getString("google.message_id") ?: a.getString("message_id")

    override fun toString(): String = "RemoteMessage(data=${u1()})"
}
