/*
 * Adds the measured temperature, read from "get_temp" and read-only, and the target temperature,
 * read from "set_temp" and mutable, to the base accessory.
 */
package db

import com.landevo.app.grill.control.accessory.Accessory.Type as AccessoryType
import com.google.gson.annotations.SerializedName

open class TemperatureAccessory (
    uuid: String,
    channel: String,
    type: AccessoryType,
    connected: Boolean,
    @SerializedName("get_temp") val currentTemp: Int,
    targetTemp: Int,
) : Accessory(uuid, channel, type, connected) {
    @SerializedName("set_temp")
    var targetTemp: Int = targetTemp
}
