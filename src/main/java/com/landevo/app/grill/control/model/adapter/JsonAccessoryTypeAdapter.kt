package com.landevo.app.grill.control.model.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.landevo.app.grill.control.accessory.Accessory.Type as AccessoryType
import java.lang.reflect.Type

/**
 * Custom deserializer for AccessoryType to ensure defensive parsing
 * and avoid exceptions for unknown or missing accessory types.
 */
class JsonAccessoryTypeAdapter : JsonDeserializer<AccessoryType> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): AccessoryType {
        // A missing element, and any name that matches no typeName exactly, give UNKNOWN.
        val typeName = json?.asString ?: return AccessoryType.UNKNOWN
        return AccessoryType.values().find { it.type == typeName } ?: AccessoryType.UNKNOWN
    }
}
