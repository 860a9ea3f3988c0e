/*
 * Turns an RSSI reading in dBm into a level from 0 to 4, and that level into a localized label and
 * a matching Wi-Fi icon. Both getters recompute the level from the current rssi on each access, so
 * changing rssi changes their results.
 */
package com.landevo.app.grill.model

import com.landevo.app.R
import com.landevo.app.GarrerixApplication

class WifiSignal(var rssi: Int) {

    /**
     * Each label string is formatted with the raw rssi value.
     */
    val strength: String
        get() = when (WifiSignal.translateRssiToSignalStrengthLevel(rssi)) {
            // Resources come from the application singleton, so that instance must already exist.
            0 -> GarrerixApplication.instance.getString(R.string.unusable_signal, rssi)
            1 -> GarrerixApplication.instance.getString(R.string.poor_signal, rssi)
            2 -> GarrerixApplication.instance.getString(R.string.fair_signal, rssi)
            3 -> GarrerixApplication.instance.getString(R.string.good_signal, rssi)
            4 -> GarrerixApplication.instance.getString(R.string.excellent_signal, rssi)
            else -> "Unknown"
        }

    /**
     * Returns a drawable resource id for the level.
     */
    val strengthDrawable: Int
        get() = when (WifiSignal.translateRssiToSignalStrengthLevel(rssi)) {
            0 -> R.drawable.ic_signal_wifi_0
            1 -> R.drawable.ic_signal_wifi_1
            2 -> R.drawable.ic_signal_wifi_2
            3 -> R.drawable.ic_signal_wifi_3
            4 -> R.drawable.ic_signal_wifi_4
            else -> throw AssertionError(
                "Illegal signalStrength value: " + WifiSignal.translateRssiToSignalStrengthLevel(rssi) + "(req 0-4)"
            )

        }

    companion object {

        // Maps an RSSI value in dBm to a signal level from 0 (unusable) to 4 (excellent)
        fun translateRssiToSignalStrengthLevel(rssi: Int): Int {
            return when {
                // -50 is not above -50, so it gets level 3, while -45 gets 4 and -80 gets 0.
                rssi > -50 -> 4
                rssi >= -59 -> 3
                rssi >= -69 -> 2
                rssi >= -79 -> 1
                else -> 0 //Unusable signal
            }
        }
    }
}
