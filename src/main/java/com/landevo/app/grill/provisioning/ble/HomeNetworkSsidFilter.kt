package com.landevo.app.grill.provisioning.ble

import io.reactivex.functions.Predicate

import timber.log.Timber

/**
 * A simple filter checking if a provided [BLESSIDEntry] matches the home network's name,
 * contained in [eventWifiSSID]
 *
 * @property eventWifiSSID the name of the home network.
 */
internal class HomeNetworkSsidFilter(
   private val eventWifiSSID: String
) : Predicate<BLESSIDEntry>
{


    /**
     * Tests whether the provided [networkEntry] matches this filter's [eventWifiSSID] name.
     *
     * @param networkEntry the entry to match.
     * @return whether these match.
     */
    override fun test(networkEntry: BLESSIDEntry): Boolean
    {
        // Every scanned entry is logged, matching or not, with its RSSI and security type.
        Timber.d(
            "BLESSIDEntry:  name:" + networkEntry.name + " rssi: " + networkEntry.rssi
                    + " security type: " + networkEntry.securityType.name
        )
        // The comparison ignores case, so "HomeNet" matches "homenet", but whitespace differences
        // still fail.
        return networkEntry.name.equals(
            eventWifiSSID
            , ignoreCase = true
        )
    }
}
