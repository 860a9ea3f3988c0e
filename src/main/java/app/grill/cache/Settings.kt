/*
 * Holds network and firmware settings parsed from JSON.
 */
package app.grill.cache

import org.json.JSONObject

data class Settings(
    var ssid: String,
    var rssi: Int,
    var units: Int,
    var fwVersion: String,
    var configVersion: String
) {

    /**
     * A null object keeps the -1 and empty defaults; missing keys become 0 or empty strings.
     */
    constructor(obj: JSONObject?): this("", -1, -1, "", "") {
        rssi = obj?.optInt("rssi") ?: -1
        units = obj?.optInt("units") ?: -1
        ssid = obj?.optString("ssid") ?: ""
        fwVersion = obj?.optString("fw_version") ?: ""
        configVersion = obj?.optString("config_version") ?: ""
    }

}
