/*
 * Reads two grill feature flags from a JSON object, each true only when its key holds the integer
 * 1.
 */
package com.landevo.app.grill.model

import org.json.JSONObject

data class Features(
    var isPelletSensorConnected: Boolean = false,
    var isSuperSmokeEnabled: Boolean = false
) {
    constructor(json: JSONObject?) : this() {
        // A null object, a missing key or any other value leaves the flag false.
        isPelletSensorConnected = json != null && json.optInt("pellet_sensor_connected") == 1
        isSuperSmokeEnabled = json != null && json.optInt("super_smoke_enabled") == 1
    }
}
