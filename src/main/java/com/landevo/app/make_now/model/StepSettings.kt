/*
 * Grill settings for one step, read from JSON. Its toString feeds the string comparisons in Step
 * and CookCycle.
 */
package com.landevo.app.make_now.model

import org.json.JSONObject

class StepSettings {
    private var degrees = 0
    private var isSuperSmoke = false
    private var isKeepWarm = false
    private var isUseTimer = false
    /**
     * timer is the only value exposed outside the class.
     */
    var timer = 0
    private var probeTemperature = 0

    constructor() {}

    constructor(json: JSONObject) {
        // Missing keys read as 0, and each flag is true only when its value is exactly 1.
        degrees = json.optInt("grill_degrees")
        isSuperSmoke = json.optInt("super_smoke") == 1
        isKeepWarm = json.optInt("keep_warm") == 1
        isUseTimer = json.optInt("use_timer") == 1
        timer = json.optInt("timer")
        probeTemperature = json.optInt("probe_set_temp")
    }

    /**
     * Every field is printed, so any difference in settings makes the owning cook cycles unequal.
     */
    override fun toString(): String {
        return "StepSettings(" +
                "degrees=" + degrees +
                ", isSuperSmoke=" + isSuperSmoke +
                ", isKeepWarm=" + isKeepWarm +
                ", isUseTimer=" + isUseTimer +
                ", timer=" + timer +
                ", probeTemperature=" + probeTemperature +
                ")"
    }
}
