/*
 * Turns an accessory JSON object into a concrete Accessory subclass chosen by its "type" string.
 * The deserializer maps that string to an Accessory.Type, picks the class with getClassByType, and
 * hoists the fields of the nested object stored under that type's objectKey up to the top level.
 * It then hands the reshaped tree back to the Gson context. The input tree is changed in place,
 * and any failure along the way gives null rather than an exception.
 */
package com.landevo.app.grill.control.accessory.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.landevo.app.grill.control.accessory.Accessory
import com.landevo.app.grill.control.accessory.BluetoothProbe
import com.landevo.app.grill.control.accessory.InductionCookTop
import com.landevo.app.grill.control.accessory.WiredProbe
import timber.log.Timber
import java.lang.reflect.Type

class AccessoryTypeAdapter : JsonDeserializer<Accessory> {

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext?
    ): Accessory? {
        val jsonObject = json?.asJsonObject
        // Without a "type" string there is nothing to dispatch on, so the whole accessory
        // deserializes to null.
        val type = jsonObject?.get("type")?.asString ?: return null
        // Any string that matches no constant's type property falls to UNKNOWN, so getClassByType
        // then logs an error and yields null.
        val accessoryType = Accessory.Type.values().firstOrNull { it.type == type } ?: Accessory.Type.UNKNOWN
        val accessoryClass = getClassByType(accessoryType)
        // Each type expects its payload under its own objectKey; if that key is absent, the result
        // is null.
        val accessoryJsonObject = json?.asJsonObject?.get(accessoryType.objectKey)
            ?: return null

        // Flatten the nested accessory object into the top level before deserializing
        accessoryJsonObject.asJsonObject.keySet().forEach {
            // JsonObject.add replaces an existing member, so a nested field that shares a name
            // with a top-level field overwrites it.
            jsonObject.add(it, accessoryJsonObject.asJsonObject[it])
        }
        // Dropping the nested copy leaves only the flat fields, which are what the target class is
        // read from.
        jsonObject.remove(accessoryType.objectKey)

        return try {
            // A null context yields null, and any exception from the typed deserialization is
            // logged and turned into null.
            context?.deserialize(json, accessoryClass)
        } catch (e: Exception) {
            Timber.e(e, "An error occurred while trying to deserialize Accessory")
            null
        }
    }

    private fun getClassByType(type: Accessory.Type): Class<*>? {
        return when (type) {
            Accessory.Type.HOB -> InductionCookTop::class.java
            Accessory.Type.WIRED -> WiredProbe::class.java
            Accessory.Type.BLUETOOTH -> BluetoothProbe::class.java
            Accessory.Type.UNKNOWN -> {
                Timber.e("An error occurred while trying to deserialize Accessory: Unknown accessory type.")
                null
            }
        }
    }
}
