package com.landevo.app.grill.provisioning.ble

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import java.util.concurrent.TimeUnit

/**
 * A mapping function wrapping the fetching by index of SSID entries, with
 * a delay of two seconds before it starts executing.
 */
internal class SsidEntriesTimerMapper(

    internal val service: BleDeviceService
) : Function<Int?, ObservableSource<BLESSIDEntry>>
{

    /**
     * Maps the provided target [Int]eger index to an [Observable] emitting a single
     * [BLESSIDEntry], read after two seconds have passed.
     *
     * @param integer the target index to read a [BLESSIDEntry] from.
     * @return the new [Observable], emitting the read [BLESSIDEntry] after two seconds
     * have passed.
     */
    override fun apply(
        integer: Int
    ): ObservableSource<BLESSIDEntry>
            = Observable.timer(
                2L
               , TimeUnit.SECONDS
            ).flatMap(
                SsidEntryReader(this, integer)
            )
}
