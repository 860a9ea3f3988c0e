/*
 * Holds one grill status snapshot parsed from a JSON object, including its accessories. Two
 * snapshots are equal when every scalar field matches and no wired probe with the same uuid has
 * changed its current or set temperature. All fields stay mutable after parsing.
 */
package com.landevo.app.grill.model

import com.landevo.app.grill.control.accessory.Accessory
import com.landevo.app.grill.control.accessory.WiredProbe
import org.json.JSONObject

data class Status(
    var realTime: Int = -1,
    var systemStatus: Int = -1,
    var grillTemperature: Int = -1,
    var targetTemperature: Int = -1,
    var isSmoke: Boolean = false,
    var isKeepWarm: Boolean = false,
    var errors: Long = 0,
    var pelletLevel: Int = -1,

    var cookTimerEnd: Long = 0,
    var cookTimerComplete: Int = 0,
    var sysTimerEnd: Long = 0,
    var sysTimerStart: Long = 0,

    var currentStep: Int = -1,
    var isConnected: Boolean = false,

    var currentCycle: Int = -1,

    var accessories: List<Accessory> = listOf(),
    var isSeasoned: Boolean = true,
    var inCustom: Boolean = false,
) {
    /**
     * With a null object, every field gets its fallback. With a present object, org.json returns 0
     * for a missing number key unless a fallback is passed, as it is for real_time.
     */
    constructor(json: JSONObject?) : this() {
        realTime = json?.optInt("real_time", -1) ?: -1
        systemStatus = json?.optInt("system_status") ?: -1
        grillTemperature = json?.optInt("grill") ?: -1
        targetTemperature = json?.optInt("set") ?: -1
        // This is true only for a value of exactly 1. A null object compares null to 1 and yields
        // false.
        isSmoke = json?.optInt("smoke") == 1
        isKeepWarm = json?.optInt("keepwarm") == 1
        errors = json?.optLong("errors") ?: -1
        pelletLevel = json?.optInt("pellet_level") ?: -1
        currentCycle = json?.optInt("current_cycle") ?: -1
        currentStep = json?.optInt("current_step") ?: -1

        cookTimerEnd = json?.optInt("cook_timer_end")?.toLong() ?: 0
        cookTimerComplete = json?.optInt("cook_timer_complete") ?: 0

        sysTimerEnd = json?.optInt("sys_timer_end")?.toLong() ?: 0
        sysTimerStart = json?.optInt("sys_timer_start")?.toLong() ?: 0

        isConnected = json?.optBoolean("connected", false) ?: false
        // A missing key or a null object counts as seasoned. Any positive value also counts, so 2
        // gives true and 0 gives false.
        isSeasoned = (json?.optInt("seasoned", 1) ?: 1) > 0
        inCustom = (json?.optInt("in_custom", 0) ?: 0) > 0

        // Accessories are replaced only when an acc array is present; otherwise the empty default
        // list stays.
        json?.optJSONArray("acc")?.let { accJson ->
            accessories = Accessory.fromJson(accJson.toString())
        }
    }

    override fun equals(other: Any?): Boolean {
        if (other is Status) {
            // A wired probe with the same uuid whose current or set temperature changed makes the statuses differ
            val otherAcc = other.accessories.firstOrNull { other ->
                val self = accessories.firstOrNull { it.uuid == other.uuid }

                // Only wired probes are compared. An entry with no uuid match here, or of another
                // type, never makes the statuses differ.
                if (self is WiredProbe) {
                    val probe = other as WiredProbe

                    self.getTemp != probe.getTemp || self.setTemp != probe.setTemp
                } else {
                    false
                }
            }

            // otherAcc is null when no probe changed. For example, a probe reading 150 here and
            // 155 in other makes equality false even if every other field matches.
            return realTime == other.realTime &&
                    systemStatus == other.systemStatus &&
                    grillTemperature == other.grillTemperature &&
                    targetTemperature == other.targetTemperature &&
                    isSmoke == other.isSmoke &&
                    isKeepWarm == other.isKeepWarm &&
                    errors == other.errors &&
                    pelletLevel == other.pelletLevel  &&
                    cookTimerEnd == other.cookTimerEnd &&
                    cookTimerComplete == other.cookTimerComplete &&
                    sysTimerEnd == other.sysTimerEnd &&
                    sysTimerStart == other.sysTimerStart &&
                    currentStep == other.currentStep &&
                    isConnected == other.isConnected &&
                    currentCycle == other.currentCycle &&
                    otherAcc == null &&
                    isSeasoned == other.isSeasoned &&
                    inCustom == other.inCustom
        }

        // Values that are not a Status fall back to the inherited check.
        return super.equals(other)
    }

    /**
     * Accessories are left out of the hash, so equal statuses still hash alike even though
     * equality ignores most accessory differences.
     */
    override fun hashCode(): Int = listOf(
        realTime, systemStatus, grillTemperature, targetTemperature, isSmoke, isKeepWarm,
        errors, pelletLevel, cookTimerEnd, cookTimerComplete, sysTimerEnd, sysTimerStart,
        currentStep, isConnected, currentCycle, isSeasoned, inCustom
    ).hashCode()
}
