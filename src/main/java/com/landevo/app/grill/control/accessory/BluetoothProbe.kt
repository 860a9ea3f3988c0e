/*
 * Extends the wired probe with a battery level that JsonBatteryLevelAdapter reads from "batt".
 * Temperatures and cook progress come unchanged from WiredProbe.
 */
package com.landevo.app.grill.control.accessory

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.landevo.app.grill.control.accessory.adapter.JsonBatteryLevelAdapter
import com.landevo.app.grill.model.BatteryLevel

class BluetoothProbe(
    uuid: String,
    channel: String,
    type: Type,
    connected: Boolean,
    getTemp: Int,
    setTemp: Int,
    @SerializedName("batt") @JsonAdapter(JsonBatteryLevelAdapter::class) val batteryLevel: BatteryLevel
): WiredProbe(
    uuid,
    channel,
    type,
    connected,
    getTemp,
    setTemp
)
