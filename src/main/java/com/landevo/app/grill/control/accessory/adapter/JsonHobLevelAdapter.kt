/*
 * Converts a JSON integer into the PowerLevel constant whose value equals it. When json is null or
 * the number matches no level, the result is PowerLevel.UNKNOWN.
 */
package com.landevo.app.grill.control.accessory.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.landevo.app.grill.control.accessory.InductionCookTop.PowerLevel
import java.lang.reflect.Type

class JsonHobLevelAdapter : JsonDeserializer<PowerLevel> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): PowerLevel {
        // For example, a number with no matching level value, such as one outside the defined
        // range, yields UNKNOWN rather than an error.
        return json?.asInt?.let {
            PowerLevel.values().firstOrNull { level -> level.value == it } ?: PowerLevel.UNKNOWN
        } ?: PowerLevel.UNKNOWN
    }
}
