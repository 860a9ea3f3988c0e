/*
 * Reads a flag that may arrive as a JSON boolean, string or number, and reduces each form to a
 * Kotlin Boolean.
 */
package com.landevo.app.grill.control.accessory.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import java.lang.reflect.Type

class JsonBooleanAdapter : JsonDeserializer<Boolean> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Boolean {
        // The cast throws for an object, an array or null; only primitives are handled.
        val jsonPrimitive = json as JsonPrimitive
        return when {
            jsonPrimitive.isBoolean -> jsonPrimitive.asBoolean
            jsonPrimitive.isString -> {
                val stringValue = jsonPrimitive.asString
                // Only "true" in any case, or exactly "1", counts; "yes" or " 1" give false.
                stringValue.equals("true", ignoreCase = true) || stringValue == "1"
            }
            // Only the value 1 is true, so 0 and 2 are both false.
            jsonPrimitive.isNumber -> jsonPrimitive.asInt == 1
            else -> false
        }
    }
}
