/*
 * Bluetooth variant of the wired probe that adds a battery level read from the "batt" field. It
 * reuses the wired-probe temperature fields through the superclass constructor. It changes only
 * its group, its module map and its string form.
 */
package com.landevo.app.grill.mqtt.message

import android.content.Context

import androidx.core.content.ContextCompat

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.landevo.app.R
import com.landevo.app.model.FlexGrillModule

class BluetoothProbeAccessory(
    uuid: String,
    channel: String,
    type: Accessory.Type,
    connected: Boolean,
    getTemp: Int,
    setTemp: Int,
    ambientTemp: Int,
    alarmFired: Boolean,
    firmwareVersion: String,

    @field:JsonAdapter(JsonBatteryLevelAdapter::class)
    @field:SerializedName("batt")
    val batteryLevel: BatteryLevel
) : WiredProbeAccessory(
    uuid, channel, type, connected, getTemp, setTemp, ambientTemp, alarmFired, firmwareVersion
) {
    /**
     * Group 2 places Bluetooth probes after any lower-numbered group when applyAccessoriesGrouping
     * sorts, and their indexes restart at 1.
     */
    override val group: Int get() {
        return 2
    }

    override fun toModule(context: Context): FlexGrillModule {
        // defaultMapParameters is spread first, so its probe number, channel, uuid and class name
        // sit alongside the Bluetooth icon, temperatures, color and the BatteryLevel object.
        val mapParameters = mapOf(
            *defaultMapParameters(),
            "arg.icon" to FlexGrillModule.getUriFromResource(context, R.drawable.ic_iconbluetoothprobe),
            "arg.complex.val.current.title" to "Current",
            "arg.complex.val.current" to getTemp,
            "arg.complex.val.max" to "Goal",
            "arg.complex.val.max.title" to setTemp,
            "arg.complex.color" to ContextCompat.getColor(context, R.color.bluetooth_probe_progress),
            "arg.probe.battery" to batteryLevel
        )
        return FlexGrillModule(uuid, "Probe", mapParameters, 34215)
    }

    override fun toString(): String {
        return "BluetoothProbeAccessory(uuid='$uuid', channel='$channel', type=$type, connected=$connected, " +
            "group=$group, getTemp=$getTemp, setTemp=$setTemp, ambientTemp=$ambientTemp, " +
            "alarmFired=$alarmFired, firmwareVersion='$firmwareVersion', batteryLevel=$batteryLevel)"
    }
}
