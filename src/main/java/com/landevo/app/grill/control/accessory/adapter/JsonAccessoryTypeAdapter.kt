/*
 * Maps a JSON string onto Accessory.Type by comparing it with each constant's type property. When
 * json is null or no constant matches, the result is UNKNOWN, so callers never receive null.
 */
package com.landevo.app.grill.control.accessory.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.landevo.app.grill.control.accessory.Accessory
import java.lang.reflect.Type

class JsonAccessoryTypeAdapter : JsonDeserializer<Accessory.Type> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): Accessory.Type = json?.asString?.let { value ->
        Accessory.Type.values().firstOrNull { it.type == value }
            ?: Accessory.Type.UNKNOWN
    } ?: Accessory.Type.UNKNOWN
}
