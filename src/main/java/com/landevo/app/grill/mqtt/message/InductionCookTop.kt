/*
 * Models an induction cooktop accessory that Gson decodes from a message, and turns it into a
 * FlexGrillModule for display. Status and level arrive as integers and are mapped onto the nested
 * enums by JsonHobStatusAdapter and JsonHobLevelAdapter. Any code that matches no constant becomes
 * UNKNOWN.
 */
package com.landevo.app.grill.mqtt.message

import android.content.Context

import androidx.annotation.StringRes
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.landevo.app.R
import com.landevo.app.model.FlexGrillModule

/**
 * The first four parameters go straight to the Accessory constructor; the rest are properties
 * whose JSON keys are set by SerializedName.
 */
class InductionCookTop(
    uuid: String, channel: String, type: Type, connected: Boolean,
    @JsonAdapter(JsonHobStatusAdapter::class)
    @SerializedName("status") val status: HobStatus,
    @JsonAdapter(JsonHobLevelAdapter::class)
    @SerializedName("level") val level: HobLevel,
    @SerializedName("get_temp") val getTemp: Int,
    @SerializedName("set_temp") val setTemp: Int,
    @SerializedName("fw") val firmwareVersion: String
) : Accessory(uuid, channel, type, connected) {
    override val group: Int = 1

    override fun toString(): String {
        return "InductionCookTop(uuid='$uuid', channel='$channel', type=$type, connected=$connected, group=$group, status=$status, level=$level, getTemp=$getTemp, setTemp=$setTemp, firmwareVersion='$firmwareVersion')"
    }

    enum class HobStatus(val value: Int) {
        ON(1),
        OFF(0),
        UNKNOWN(-1)
    }

    /**
     * title holds the string resource id for the level's label; any code outside 0 to 11 decodes
     * to UNKNOWN, whose value is -1.
     */
    enum class HobLevel(val value: Int, @StringRes val title: Int) {
        OFF(0, R.string.hob_off),
        WARM(1, R.string.hob_warm),
        SIMMER(2, R.string.hob_simmer),
        LOW(3, R.string.hob_low),
        CARAMELIZE(4, R.string.hob_caramelize),
        PAN_ROAST(5, R.string.hob_pan_roast),
        MEDIUM(6, R.string.hob_medium),
        SAUTE(7, R.string.hob_saute),
        BROWN(8, R.string.hob_brown),
        HIGH(9, R.string.hob_high),
        SEAR(10, R.string.hob_sear),
        TURBO(11, R.string.hob_turbo),
        UNKNOWN(-1, R.string.hob_unknown)
    }

    /**
     * Entries after the spread defaults replace any default with the same key, since mapOf keeps
     * the last value; the icon follows connected, and level is passed as the enum itself rather
     * than its number.
     */
    override fun toModule(context: Context): FlexGrillModule {
        return FlexGrillModule(
            uuid, "Cooktop", mapOf(
                *defaultMapParameters(),
                "arg.icon" to FlexGrillModule.getUriFromResource(
                    context,
                    if(connected) R.drawable.ic_cooktop_connected else R.drawable.ic_cooktop_non_connected
                ),
                "arg.complex.val.current.title" to "Current",
                "arg.complex.val.current" to getTemp,
                "arg.probe.hob.level" to level
            ),
            34215
        )
    }
}
