/*
 * Gson deserializer that maps an integer code to the HobLevel with that value, so 7 gives SAUTE; a
 * null element or an unmatched code such as 12 gives UNKNOWN.
 */
package com.landevo.app.grill.mqtt.message

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class JsonHobLevelAdapter : JsonDeserializer<InductionCookTop.HobLevel> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): InductionCookTop.HobLevel {

        return if(json?.asInt != null) InductionCookTop.HobLevel.values().firstOrNull { it.value == json.asInt } ?: InductionCookTop.HobLevel.UNKNOWN else InductionCookTop.HobLevel.UNKNOWN
    }
}
