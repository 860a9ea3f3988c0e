/*
 * Gson deserializer that reads a flag sent as a JSON boolean, string or number.
 */
package com.landevo.app.grill.mqtt.message

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type

class JsonBooleanAdapter : JsonDeserializer<Boolean> {
    override fun deserialize(
        json: JsonElement, typeOfT: Type?, context: JsonDeserializationContext
    ): Boolean {
        // Any element that is not a primitive, such as an object or an array, makes this cast
        // throw.
        val primitive = json as JsonPrimitive

        return if (primitive.isBoolean) {
            json.asBoolean
        } else if (primitive.isString) {
            val s = json.asString
            // The match ignores case, so "TRUE" and "1" give true and "yes" gives false.
            s.equals("true", ignoreCase = true) || s == "1"
        } else if (primitive.isNumber) {
            // A number is true only when its int value is 1, so 2 gives false.
            json.asInt == 1
        } else {
            false
        }
    }
}
