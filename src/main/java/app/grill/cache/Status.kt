/*
 * Holds a grill's live status, filled from a JSON object whose keys map onto the fields, with
 * accessories parsed through Accessory.fromJson. withAccessories returns a copy carrying a new
 * accessory list. equals compares the scalar fields and any accessory changes, and logs whether
 * they differed. hashCode hashes the same scalar fields plus the accessory count, so statuses that
 * compare equal hash alike.
 */
package app.grill.cache

import db.Accessory
import db.TemperatureAccessory as WiredProbe
import org.json.JSONObject
import timber.log.Timber

data class Status(
    var realTime: Int = -1,
    var systemStatus: Int = -1,
    var grillTemperature: Int = -1,
    var targetTemperature: Int = -1,
    var isSmoke: Boolean = false,
    var isKeepWarm: Boolean = false,
    var errors: Long = 0L,
    var pelletLevel: Int = -1,
    var cookTimerEnd: Long = 0L,
    var cookTimerComplete: Int = 0,
    var sysTimerEnd: Long = 0L,
    var sysTimerStart: Long = 0L,
    var sysTimerComplete: Int = 0,
    var currentStep: Int = -1,
    var isConnected: Boolean = false,
    var currentCycle: Int = -1,
    var accessories: List<Accessory> = emptyList(),
    var isSeasoned: Boolean = true,
    var inCustom: Boolean = false,
    var cookId: String = ""
) {

    companion object {

        /**
         * Only the accessory list changes; the data-class copy carries every other field over.
         */
        fun withAccessories(r: Status, newAcc: ArrayList<Accessory>): Status {
            return r.copy(accessories = newAcc)
        }

    }

    /**
     * With a null object, fields fall back to -1, 0, false or empty defaults. With a present
     * object, a missing key gives 0 from optInt, except where a default is passed: real_time gives
     * -1, seasoned gives 1 and in_custom gives 0.
     */
    constructor(obj: JSONObject?): this() {
        realTime = obj?.optInt("real_time", -1) ?: -1
        systemStatus = obj?.optInt("system_status") ?: -1
        grillTemperature = obj?.optInt("grill") ?: -1
        targetTemperature = obj?.optInt("set") ?: -1
        isSmoke = (obj?.optInt("smoke") ?: 0) == 1
        isKeepWarm = (obj?.optInt("keepwarm") ?: 0) == 1

        // A null object sets errors to -1 rather than the 0 default, while a missing key gives 0.
        errors = obj?.optLong("errors") ?: -1
        pelletLevel = obj?.optInt("pellet_level") ?: -1

        currentCycle = obj?.optInt("current_cycle") ?: -1
        currentStep = obj?.optInt("current_step") ?: -1

        // Read as Int, then widened to Long; a null object gives 0.
        cookTimerEnd = (obj?.optInt("cook_timer_end"))?.toLong() ?: 0L
        cookTimerComplete = obj?.optInt("cook_timer_complete") ?: 0

        sysTimerEnd = (obj?.optInt("sys_timer_end"))?.toLong() ?: 0L
        sysTimerStart = (obj?.optInt("sys_timer_start"))?.toLong() ?: 0L
        sysTimerComplete = obj?.optInt("sys_timer_complete") ?: 0

        isConnected = obj?.optBoolean("connected", false) ?: false

        // A missing key counts as seasoned; only positive values are true, so 0 or a negative
        // value means unseasoned.
        isSeasoned = (obj?.optInt("seasoned", 1) ?: 1) > 0

        inCustom = (obj?.optInt("in_custom", 0) ?: 0) > 0

        cookId = obj?.optString("cook_id", "") ?: ""

        // Accessories are replaced only when an acc array is present; otherwise the empty default
        // stays.
        obj?.optJSONArray("acc")?.toString()?.let {
            accessories = Accessory.fromJson(it)
        }
    }

    /**
     * Two statuses are equal when none of the compared fields differ; cookId is not compared.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Status) { val r = other
            // Accessories differ when the counts differ or a matching wired probe reports other temperatures
            val observedAccessoryChange = r.accessories.size != accessories.size || r.accessories.firstOrNull { r ->
                val left = accessories.firstOrNull { a ->
                    a.uuid == r.uuid
                }
                // Only wired probes with a matching uuid are compared, on current and target
                // temperature. Other accessory types and unmatched uuids never count as a change
                // here.
                if (left is WiredProbe) left.currentTemp != (r as WiredProbe).currentTemp || left.targetTemp != r.targetTemp else false
            } != null
            val differsInErr = realTime != r.realTime || systemStatus != r.systemStatus || grillTemperature != r.grillTemperature || targetTemperature != r.targetTemperature ||
                            isSmoke != r.isSmoke || isKeepWarm != r.isKeepWarm || errors != r.errors || pelletLevel != r.pelletLevel ||
                            cookTimerEnd != r.cookTimerEnd || cookTimerComplete != r.cookTimerComplete ||
                            sysTimerEnd != r.sysTimerEnd || sysTimerStart != r.sysTimerStart || sysTimerComplete != r.sysTimerComplete || currentStep != r.currentStep ||
                            isConnected != r.isConnected || currentCycle != r.currentCycle || observedAccessoryChange ||
                            isSeasoned != r.isSeasoned || inCustom != r.inCustom
            // Every comparison between two statuses logs whether they differed.
            Timber.d("Status updated: ${differsInErr}")
            !differsInErr
        } else super.equals(other)
    }

    override fun hashCode(): Int {
        // Uses the accessory count rather than its contents, which keeps the hash consistent with
        // equals.
        return listOf(realTime, systemStatus, grillTemperature, targetTemperature, isSmoke, isKeepWarm, errors, pelletLevel,
            cookTimerEnd, cookTimerComplete, sysTimerEnd, sysTimerStart, sysTimerComplete, currentStep,
            isConnected, currentCycle, accessories.size, isSeasoned, inCustom).hashCode()
    }

}
