/*
 * Gson deserializer that wraps the element's integer in a BatteryLevel, and uses 0 when the
 * element reference is null.
 */
package com.landevo.app.grill.mqtt.message

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class JsonBatteryLevelAdapter : JsonDeserializer<BatteryLevel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BatteryLevel {
        return BatteryLevel(json?.asInt ?: 0)
    }
}
