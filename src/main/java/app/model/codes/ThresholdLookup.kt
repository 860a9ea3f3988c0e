package app.model.codes

import com.landevo.app.grill.pairing.c_grill_to_internet.choose_wifi.RssiLevel as NetworkSecurity

/**
 * Finds the first [NetworkSecurity] threshold matching a value.
 */
object ThresholdLookup {
    fun fromValue(value: Int): NetworkSecurity {
        // Entries are tried in declaration order, so thresholds must be listed from high to low. A
        // value below every threshold throws NoSuchElementException.
        return NetworkSecurity.entries.first { value >= it.value }
    }
}
