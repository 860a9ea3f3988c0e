/*
 * Holds an optional ssid and rssi. hashCode combines them, so rssi 2 with a null ssid gives 2*31+0
 * = 62.
 */
package app.graphql2

data class WifiInfo2(
    val ssid: String?,
    val rssi: Int?,
) {
    override fun hashCode(): Int {
        val result = rssi?.hashCode() ?: 0
        return result * 31 + (ssid?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Wifi(rssi=$rssi, ssid=$ssid)"
    }
}
