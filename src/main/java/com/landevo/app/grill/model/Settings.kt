/*
 * Holds device settings parsed from a JSON object. A null object leaves -1 or empty text, while a
 * missing key in a present object gives 0 or empty text.
 */
package com.landevo.app.grill.model

import org.json.JSONObject

data class Settings(
    var ssid: String = "",
    var rssi: Int = -1,
    var units: Int = -1,
    var fwVersion: String = "",
    var configVersion: String = "",
) {
    constructor(json: JSONObject?) : this() {
        rssi = json?.optInt("rssi") ?: -1
        units = json?.optInt("units") ?: -1
        ssid = json?.optString("ssid") ?: ""
        fwVersion = json?.optString("fw_version") ?: ""
        configVersion = json?.optString("config_version") ?: ""
    }
}
