/*
 * Converts an RSSI reading in 10-unit bands to a level from 0 to 4; for example, -65 gives 2.
 */
package app.grill.cache

class SignalStrengthMapper {

    fun translateRssiToSignalStrengthLevel(rssi: Int) =
        when {
            rssi > -50 -> 4
            rssi in -59..-50 -> 3
            rssi in -69..-60 -> 2
            rssi in  -79..-70 -> 1
            else -> 0
        }

}
