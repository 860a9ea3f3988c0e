/*
 * Models an induction hob accessory with a status and a power level, each read from JSON through
 * its own adapter. The nested enums turn device states and integers into those values, and
 * PowerLevelText supplies localized titles for the levels. shouldShow combines status and level to
 * decide whether the hob is worth displaying.
 */
package com.landevo.app.grill.control.accessory

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.garrerix.type.DeviceAccessoryHobState
import com.landevo.app.R
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.control.accessory.adapter.JsonHobLevelAdapter
import com.landevo.app.grill.control.accessory.adapter.JsonHobStatusAdapter
import java.util.Objects

class InductionCookTop(
    uuid: String,
    channel: String,
    type: Type = Type.HOB,
    connected: Boolean,
    @SerializedName("status") @JsonAdapter(JsonHobStatusAdapter::class)val status: HobStatus,
    @SerializedName("level") @JsonAdapter(JsonHobLevelAdapter::class) val level: PowerLevel
) : Accessory(
    uuid,
    channel,
    type,
    connected
) {
    enum class HobStatus(val value: Int) {
        ON(1),
        OFF(0),
        COOLING_DOWN(5),
        UNKNOWN(-1);

        companion object {
            /**
             * UNSPECIFIED counts as OFF and UNKNOWN__ as UNKNOWN. Any state not listed, other than
             * COOLDOWN, maps to ON.
             */
            fun from(value: DeviceAccessoryHobState): HobStatus {
                return when (value) {
                    DeviceAccessoryHobState.UNKNOWN__ -> UNKNOWN
                    DeviceAccessoryHobState.UNSPECIFIED -> OFF
                    DeviceAccessoryHobState.COOLDOWN -> COOLING_DOWN
                    else -> ON
                }
            }
        }
    }

    enum class PowerLevel(val value: Int) {
        OFF(0),
        WARM(1),
        SIMMER(2),
        LOW(3),
        CARAMELIZE(4),
        PAN_ROAST(5),
        MEDIUM(6),
        SAUTE(7),
        BROWN(8),
        HIGH(9),
        SEAR(10),
        TURBO(11),
        UNKNOWN(-1);

        companion object {
            fun from(value: Int?): PowerLevel {
                // Matches on the numeric value, so 7 gives SAUTE, while 12 or null give UNKNOWN.
                return PowerLevel.entries.firstOrNull { value != null && it.value == value } ?: UNKNOWN
            }
        }
    }

    enum class PowerLevelText(val value: Int, val title: String) {
        /**
         * Titles are resolved from string resources once, when the enum class is first
         * initialized, so they use the locale active then. GarrerixApplication.instance must
         * already be set before the first access.
         */
        OFF(0, Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.hob_off))),
        WARM(1, Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.hob_warm))),
        SIMMER(2, Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.hob_simmer))),
        LOW(3, Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.hob_low))),
        CARAMELIZE(4, Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.hob_caramelize))),
        PAN_ROAST(5, Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.hob_pan_roast))),
        MEDIUM(6, Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.hob_medium))),
        SAUTE(7, Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.hob_saute))),
        BROWN(8, Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.hob_brown))),
        HIGH(9, Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.hob_high))),
        SEAR(10, Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.hob_sear))),
        TURBO(11, Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.hob_turbo))),
        UNKNOWN(-1, Objects.requireNonNull(
            GarrerixApplication.instance.getString(R.string.hob_power_level_unknown)))
    }

    val shouldShow: Boolean
        get() {
            // COOLING_DOWN is shown whatever the level. An UNKNOWN status is treated like ON and
            // is shown only for a real power level, so OFF or UNKNOWN levels hide it.
            return when(status) {
                HobStatus.OFF -> false
                HobStatus.COOLING_DOWN -> true
                HobStatus.UNKNOWN, HobStatus.ON -> {
                    when(level) {
                        PowerLevel.OFF, PowerLevel.UNKNOWN -> false
                        PowerLevel.WARM, PowerLevel.SIMMER, PowerLevel.LOW,
                        PowerLevel.CARAMELIZE, PowerLevel.PAN_ROAST, PowerLevel.MEDIUM, PowerLevel.SAUTE,
                        PowerLevel.BROWN, PowerLevel.HIGH, PowerLevel.SEAR,
                        PowerLevel.TURBO -> true
                    }
                }
            }
        }
}
