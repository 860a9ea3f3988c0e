package com.landevo.app.grill.mqtt.message

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

import timber.log.Timber

// we build our own adapter because we have data at two levels:
// 1. "Type" is a property of each accessory object
// 2. The "nested" properties are at a "sub" level to the type property:
//  "hob" : { "con" : true, "uuid" : "sadf4egfd", "channel" : "zon1" }
// so first we get the proper type of accessory and then we set the properties of the parent at the child level for proper deserialization
class AccessoryTypeAdapter : JsonDeserializer<Accessory> {

    /**
     * Returns null when there is no "type" field, no nested object under the type's key, or
     * deserialization throws.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Accessory? {
        val jsonObject = json?.asJsonObject
        val typeName =
            jsonObject?.get("type").let { it?.asString }
        // Rewrites the input object in place. {"type":"hob","hob":{"con":true}} becomes
        // {"type":"hob","con":true} before it is deserialized as the concrete class.
        typeName?.let {
            val type = Accessory.Type.values().firstOrNull {
                it.type == typeName
            } ?: Accessory.Type.UNKNOWN
            val typeClass = getClassByType(type)
            val me = json?.asJsonObject
            val parentObjectProperties = me?.asJsonObject?.get(type.objectKey)
            parentObjectProperties?.let {
                // JsonObject.add replaces existing keys, so a nested field wins over a top-level
                // field with the same name.
                parentObjectProperties.asJsonObject.keySet().forEach { key ->
                        // set the child properties on the parent, so we can deserialize the entire object properly
                        jsonObject?.add(key, parentObjectProperties.asJsonObject.get(key))
                }
                jsonObject?.remove(type.objectKey)
                return try {
                    context?.deserialize(json, typeClass)
                } catch (e: Exception) {
                    Timber.e(e, "An error occurred while trying to deserialize Accessory")
                    null
                }
            }
        }
        return null
    }

    private fun getClassByType(type: Accessory.Type): Class<*>? {
        return when (type) {
            Accessory.Type.WIRED -> WiredProbeAccessory::class.java
            Accessory.Type.BLUETOOTH -> BluetoothProbeAccessory::class.java
            Accessory.Type.HOB -> InductionCookTop::class.java
            Accessory.Type.PIZZA_OVEN -> PizzaOvenAccessory::class.java
            Accessory.Type.UNKNOWN -> {
                Timber.e("An error occurred while trying to deserialize Accessory: Unknown accessory type.")
                return null
            }
        }
    }
}
