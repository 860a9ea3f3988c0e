/*
 * Models a pizza oven accessory that Gson decodes, holding the oven temperature and firmware
 * version, and builds a FlexGrillModule from it for display. toModule labels the module "Probe"
 * and uses the probe icon and progress color. It fills the module's value entries with fixed
 * values rather than decoded fields.
 */
package com.landevo.app.grill.mqtt.message

import android.content.Context

import androidx.core.content.ContextCompat

import com.google.gson.annotations.SerializedName
import com.landevo.app.R
import com.landevo.app.model.FlexGrillModule

class PizzaOvenAccessory(
    uuid: String, channel: String, type: Type, connected: Boolean,
    @SerializedName("oven_temp") val ovenTemperature: Int,
    @SerializedName("fw") val firmwareVersion: String
) : Accessory(uuid, channel, type, connected) {
    /**
     * Computed on each read and always 4, which keeps it apart from the cooktop's 1 and the wired
     * probe's 3.
     */
    override val group: Int
        get() = 4

    override fun toString(): String {
        return "PizzaOvenAccessory(uuid='$uuid', channel='$channel', type=$type, connected=$connected, group=$group, ovenTemperature=$ovenTemperature, firmwareVersion='$firmwareVersion')"
    }

    /**
     * Keys given after the spread defaults override defaults with the same name; the color is
     * resolved here as a color int from the context's resources.
     */
    override fun toModule(context: Context): FlexGrillModule {
        return FlexGrillModule(
            uuid, "Probe", mapOf(
                *defaultMapParameters(),
                "arg.icon" to FlexGrillModule.getUriFromResource(context, R.drawable.ic_grill_probe),
                "arg.complex.val.current.title" to "Current",
                "arg.complex.val.current" to 0,
                "arg.complex.val.max" to "Goal",
                "arg.complex.val.max.title" to 0,
                "arg.complex.color" to ContextCompat.getColor(
                    context,
                    R.color.probeProgressColor
                )
            ),
            34215
        )
    }
}
