package com.landevo.app.grill.provisioning.ble

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

/**
 * A reader function allowing the asynchronous reading of an SSID entry at the provided [BleDeviceService],
 * by just having its [index].
 */
internal class SsidEntryReader (
   private val fetcher: SsidEntriesTimerMapper
   , private val index: Int?)
   : Function<Long, ObservableSource<BLESSIDEntry>?>
{
    override fun apply(it: Long): ObservableSource<BLESSIDEntry>?
    {
        // A missing index, device or primary service returns an empty stream before any read is attempted.
        val i = index?.toInt() ?: return Observable.empty()
        val device = fetcher.service.bleDevice ?: return Observable.empty()
        val primaryService = fetcher.service.primaryService ?: return Observable.empty()
        // The index selects the SSID key, and a read needs both the characteristic and a helper.
        return primaryService.findCharacteristicByUUID(YosBleCharKeys.ssidKeys.get(i))
            ?.get()
            ?.takeIf {
                fetcher.service.bleHelper != null
            }
            ?.run {
                fetcher.service.bleHelper!!.readCharacteristic(
                    device
                    , this
                    , SsidCharacteristicParser(this)
                )
            }
            ?: Observable.empty()
    }
}
