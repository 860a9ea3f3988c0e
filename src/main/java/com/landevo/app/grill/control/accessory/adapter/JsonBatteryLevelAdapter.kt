/*
 * Wraps a JSON integer in BatteryLevel. When json is null the level becomes 0, so a missing
 * reading cannot be told apart from an empty battery.
 */
package com.landevo.app.grill.control.accessory.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.landevo.app.grill.model.BatteryLevel
import java.lang.reflect.Type

class JsonBatteryLevelAdapter : JsonDeserializer<BatteryLevel> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): BatteryLevel = BatteryLevel(json?.asInt ?: 0)
}
