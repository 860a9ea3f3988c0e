/*
 * Gson deserializer that returns the Accessory.Type whose type property equals the JSON string,
 * and UNKNOWN for a null element or a string that no constant matches.
 */
package com.landevo.app.grill.mqtt.message

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class JsonAccessoryTypeAdapter : JsonDeserializer<Accessory.Type> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Accessory.Type {
        return if(json?.asString != null) Accessory.Type.values().firstOrNull { it.type == json.asString } ?: Accessory.Type.UNKNOWN else Accessory.Type.UNKNOWN
    }
}
