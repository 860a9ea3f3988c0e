/*
 * Models a wireless temperature probe. It fixes the type to BLUETOOTH and the connected flag to
 * true, and adds an optional battery reading decoded from "batt" through JsonBatteryLevelAdapter.
 */
package db

import com.landevo.app.grill.control.accessory.Accessory.Type as AccessoryType
import app.grill.cache.BatteryInfo
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.landevo.app.grill.control.model.adapter.JsonBatteryLevelAdapter

class BluetoothProbe(
    uuid: String,
    channel: String,
    currentTemp: Int,
    targetTemp: Int,
    @JsonAdapter(JsonBatteryLevelAdapter::class)
    @SerializedName("batt") val batteryLevel: BatteryInfo?,
) : TemperatureAccessory(
    uuid,
    channel,
    AccessoryType.BLUETOOTH,
    true,
    currentTemp,
    targetTemp
)
