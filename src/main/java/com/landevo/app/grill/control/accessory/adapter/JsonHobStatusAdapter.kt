/*
 * Converts a JSON integer into the HobStatus constant whose value equals it. When json is null or
 * no status carries that number, the result is HobStatus.UNKNOWN.
 */
package com.landevo.app.grill.control.accessory.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.landevo.app.grill.control.accessory.InductionCookTop.HobStatus
import java.lang.reflect.Type

class JsonHobStatusAdapter : JsonDeserializer<HobStatus> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): HobStatus {
        // Matching is by equal value, so two constants with the same value would resolve to
        // whichever is declared first.
        return json?.asInt?.let {
            HobStatus.values().firstOrNull { status -> status.value == it } ?: HobStatus.UNKNOWN
        } ?: HobStatus.UNKNOWN
    }
}
