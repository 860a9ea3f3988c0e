/*
 * Reads a flag that may arrive as a JSON boolean, string or number, and returns a Boolean for any
 * of them.
 */
package com.landevo.app.grill.control.model.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

/**
 * Custom deserializer for boolean-like fields in JSON responses.
 * This handles boolean, string ("true"/"1"), and integer values robustly.
 */
class JsonBooleanAdapter : JsonDeserializer<Any> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): Any {
        val primitive = json as JsonPrimitive
        return when {
            primitive.isBoolean -> primitive.asBoolean
            primitive.isString -> {
                val s = primitive.asString
                // A string counts as true only for "true" in any letter case or exactly "1", so
                // "TRUE" is true while "yes" and " 1" are false.
                s.equals("true", ignoreCase = true) || s == "1"
            }
            // A number is true only when its int value is 1, so 0 and 2 both give false.
            primitive.isNumber -> primitive.asInt == 1
            else -> false
        }
    }
}
