/*
 * Models a wired temperature probe that Gson decodes, with current, target and ambient
 * temperatures, an alarm flag and the firmware version. It builds a FlexGrillModule that shows the
 * current temperature against the target. The class is open, so subclasses inherit this mapping
 * and the group unless they override them.
 */
package com.landevo.app.grill.mqtt.message

import android.content.Context

import androidx.core.content.ContextCompat

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.landevo.app.R
import com.landevo.app.model.FlexGrillModule

/**
 * alarm_fired goes through JsonBooleanAdapter, so true, "TRUE", "1" and 1 all decode to true.
 */
open class WiredProbeAccessory(
    uuid: String, channel: String, type: Type, connected: Boolean,
    @SerializedName("get_temp") val getTemp: Int,
    @SerializedName("set_temp") val setTemp: Int,
    @SerializedName("ambient_temp") val ambientTemp: Int,
    @JsonAdapter(JsonBooleanAdapter::class)
    @SerializedName("alarm_fired") val alarmFired: Boolean,
    @SerializedName("fw") val firmwareVersion: String
) : Accessory(uuid, channel, type, connected) {
    override val group: Int
        get() = 3

    override fun toString(): String {
        return "WiredProbeAccessory(uuid='$uuid', channel='$channel', type=$type, connected=$connected, group=$group, getTemp=$getTemp, setTemp=$setTemp, ambientTemp=$ambientTemp, alarmFired=$alarmFired, firmwareVersion='$firmwareVersion')"
    }

    /**
     * getTemp fills the current value and setTemp the entry keyed max.title; ambientTemp,
     * alarmFired and firmwareVersion do not reach the module, and later keys override defaults
     * with the same name.
     */
    override fun toModule(context: Context): FlexGrillModule {
        return FlexGrillModule(
            uuid, "Probe", mapOf(
                *defaultMapParameters(),
                "arg.icon" to FlexGrillModule.getUriFromResource(context, R.drawable.ic_grill_probe),
                "arg.complex.val.current.title" to "Current",
                "arg.complex.val.current" to getTemp,
                "arg.complex.val.max" to "Goal",
                "arg.complex.val.max.title" to setTemp,
                "arg.complex.color" to ContextCompat.getColor(
                    context,
                    R.color.probeProgressColor
                )
            ),
            34215
        )
    }
}
