// Stand-in for Segment (analytics): records identify, track and screen calls in memory; sends nothing.
package com.segment.analytics.kotlin.core

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonNull
import java.util.Collections

class Analytics(val configuration: Configuration) {
    /** One recorded call: its type ("track", "identify", "screen"), name and properties. */
    data class Event(val type: String, val name: String?, val properties: JsonObject)

    val events: MutableList<Event> = Collections.synchronizedList(ArrayList())
    @Volatile var userId: String? = null
        private set
    @Volatile var traits: JsonObject = JsonObject(emptyMap())
        private set

    fun track(name: String, properties: JsonObject = JsonObject(emptyMap())) {
        events.add(Event("track", name, properties))
    }

    fun track(name: String, properties: Map<String, Any?>) {
        track(name, toJson(properties))
    }

    fun <T> track(name: String, properties: T, serializationStrategy: SerializationStrategy<T>) {
        track(name, Json.encodeToJsonElement(serializationStrategy, properties) as? JsonObject ?: JsonObject(emptyMap()))
    }

    fun identify(userId: String, traits: JsonObject = JsonObject(emptyMap())) {
        this.userId = userId
        this.traits = traits
        events.add(Event("identify", userId, traits))
    }

    fun identify(userId: String, traits: Map<String, Any?>) {
        identify(userId, toJson(traits))
    }

    fun screen(title: String, properties: JsonObject = JsonObject(emptyMap())) {
        events.add(Event("screen", title, properties))
    }

    fun screen(title: String, properties: Map<String, Any?>) {
        screen(title, toJson(properties))
    }

    fun reset() {
        userId = null
        traits = JsonObject(emptyMap())
    }

    /**
     * Sends nothing in this stub, unlike Segment, whose flush sends the queued events at once.
     * Recorded calls stay in the events list. Reset also leaves that list as it is.
     */
    fun flush() {}

    companion object {
        private fun toJsonElement(value: Any?): JsonElement = when (value) {
            null -> JsonNull
            is Boolean -> JsonPrimitive(value)
            is Number -> JsonPrimitive(value)
            is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toJsonElement(it.value) })
            else -> JsonPrimitive(value.toString())
        }

        fun toJson(map: Map<String, Any?>): JsonObject = JsonObject(map.mapValues { toJsonElement(it.value) })
    }
}
