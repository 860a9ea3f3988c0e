/*
 * Turns a JSON accessory object into one of the concrete accessory classes, chosen by its "type"
 * string. The string is matched against the accessory Type enum. The enum's objectKey names a
 * nested object whose properties are lifted onto the top level. The flattened element then goes
 * back to the Gson context for the chosen class. The result is null when there is no type, no
 * nested object, or the delegated parse throws.
 */
package com.landevo.app.grill.control.model.adapter

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.landevo.app.grill.control.accessory.Accessory.Type as AccessoryType
import db.Accessory as BaseAccessory
import db.BluetoothProbe
import db.Hob
import db.TemperatureAccessory
import timber.log.Timber
import java.lang.reflect.Type

/**
 * Adapter that handles conversion of [BaseAccessory]
 * instances to the appropriate [AccessoryType]'s data class
 */
class AccessoryTypeAdapter : JsonDeserializer<BaseAccessory?> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): BaseAccessory? {
        var accessory: BaseAccessory? = null
        val jsonObject = json?.asJsonObject
        val type = jsonObject?.get("type")?.asString

        if (type != null) {
            var typeImpl: Class<out BaseAccessory>? = null

            // A type string with no matching enum entry falls back to UNKNOWN, which is logged and
            // picks no class.
            val accType = AccessoryType.values().find { it.type == type } ?: AccessoryType.UNKNOWN
            when (accType) {
                AccessoryType.WIRED -> typeImpl = TemperatureAccessory::class.java
                AccessoryType.BLUETOOTH -> typeImpl = BluetoothProbe::class.java
                AccessoryType.HOB -> typeImpl = Hob::class.java
                AccessoryType.UNKNOWN -> Timber.a.d("An error occurred while trying to deserialize Accessory: Unknown accessory type.")
            }

            json?.asJsonObject?.let {

                val subType = accType.objectKey
                val subTypeValue = it.get(subType)

                if (subTypeValue == null) {
                    return null
                } else {
                    val jsonObj = subTypeValue.asJsonObject
                    // This edits the same JsonObject that is later passed on, so {"type":t,
                    // key:{"a":1}} becomes {"type":t,"a":1}, and a lifted key replaces any
                    // top-level member of the same name.
                    jsonObj.keySet().forEach { subKey ->
                        jsonObject?.add(subKey, jsonObj.get(subKey))
                    }
                    jsonObject?.remove(subType)
                }
            }

            try {
                accessory = context?.deserialize(json, typeImpl)
            } catch (e: Exception) {
                Timber.a.f(e, "An error occurred while trying to deserialize Accessory")
            }
        }
        return accessory
    }
}
