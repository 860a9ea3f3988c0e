/*
 * Holds grill usage counters read from JSON, each zero by default.
 */
package com.landevo.app.grill.model

import org.json.JSONObject

data class Usage(
    var runtime: Int = 0,
    var grillCleanCountDown: Int = 0,
    var cookCycles: Int = 0,
) {
    /**
     * A null object or absent key leaves that counter at 0.
     */
    constructor(json: JSONObject?) : this() {
        runtime = json?.optInt("runtime") ?: 0
        grillCleanCountDown = json?.optInt("grill_clean_countdown") ?: 0
        cookCycles = json?.optInt("cook_cycles") ?: 0
    }
}
