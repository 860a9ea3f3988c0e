/*
 * Gson deserializer that maps an integer code to the HobStatus with that value, so 1 gives ON and
 * 0 gives OFF; a null element or any other code, such as 2, gives UNKNOWN.
 */
package com.landevo.app.grill.mqtt.message

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class JsonHobStatusAdapter : JsonDeserializer<InductionCookTop.HobStatus> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): InductionCookTop.HobStatus {

        return if(json?.asInt != null) InductionCookTop.HobStatus.values().firstOrNull { it.value == json.asInt } ?: InductionCookTop.HobStatus.UNKNOWN else InductionCookTop.HobStatus.UNKNOWN
    }
}
