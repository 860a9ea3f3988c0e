package com.landevo.app.grill.provisioning.ble

import io.reactivex.functions.Function

/**
 * A simple function to return the invalid SSID entry, [BLESSIDEntry.INVALID_ENTRY] on error.
 *
 */
internal object InvalidSsidEntryOnError : Function<Throwable, BLESSIDEntry> {


    /**
     * Returns [BLESSIDEntry.INVALID_ENTRY]
     *
     * @param _it the throwable we caught from the stream. Ignored.
     */
    override fun apply(_it: Throwable): BLESSIDEntry = BLESSIDEntry.INVALID_ENTRY
}
