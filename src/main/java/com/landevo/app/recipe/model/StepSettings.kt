/*
 * Reads one step's grill settings from JSON; the no-argument constructor leaves them all at zero
 * or false. Only the timer can be read from outside, and the rest show up only in toString.
 */
package com.landevo.app.recipe.model

import org.json.JSONObject

class StepSettings {

    private var degrees: Int = 0
    private var isSuperSmoke: Boolean = false
    private var isKeepWarm: Boolean = false
    private var isUseTimer: Boolean = false
    var timer: Int = 0
    private var probeTemperature: Int = 0

    constructor()

    constructor(json: JSONObject) {
        // optInt gives 0 for a missing or non-numeric key, so fields that are absent read as zero.
        degrees = json.optInt("grill_degrees")
        // Only an exact 1 counts as on; a value of 2 or a missing key gives false.
        isSuperSmoke = json.optInt("super_smoke") == 1
        isKeepWarm = json.optInt("keep_warm") == 1
        isUseTimer = json.optInt("use_timer") == 1
        timer = json.optInt("timer")
        probeTemperature = json.optInt("probe_set_temp")
    }

    override fun toString(): String {
        return "StepSettings(" +
                "degrees=$degrees, " +
                "isSuperSmoke=$isSuperSmoke, " +
                "isKeepWarm=$isKeepWarm, " +
                "isUseTimer=$isUseTimer, " +
                "timer=$timer, " +
                "probeTemperature=$probeTemperature" +
                ")"
    }
}
