package com.landevo.app.grill.provisioning.ble

import io.reactivex.functions.Predicate

/**
 * A simple function filtering out invalid SSID entries, i.e. ones that are known to not be valid.
 *
 */
internal object ValidSsidEntryFilter : Predicate<BLESSIDEntry>
{

    /**
     * Tests if the provided [ssidEntry] is valid.
     *
     * @param ssidEntry the entry to test.
     * @return whether this entry is valid.
     */
    override fun test(ssidEntry: BLESSIDEntry): Boolean
    {
        // Keeps only entries whose isInvalid flag is false, so flagged entries are removed from
        // the stream.
        return !ssidEntry.isInvalid
    }
}
