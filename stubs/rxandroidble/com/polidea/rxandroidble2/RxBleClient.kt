// Stand-in for RxAndroidBle: a client whose radio finds the plain grill (grilldevice.PlainGrill).
package com.polidea.rxandroidble2

import android.content.Context
import com.polidea.rxandroidble2.scan.ScanFilter
import com.polidea.rxandroidble2.scan.ScanResult
import com.polidea.rxandroidble2.scan.ScanSettings
import grilldevice.PlainGrill
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class RxBleClient private constructor(private val context: Context) {
    val isScanRuntimePermissionGranted: Boolean get() = true

    /** Finds the grill once, then keeps scanning until disposed. */
    fun scanBleDevices(settings: ScanSettings, vararg filters: ScanFilter): Observable<ScanResult> =
        Observable.just(ScanResult(getBleDevice(PlainGrill.address), -55, System.nanoTime()))
            .delay(200, TimeUnit.MILLISECONDS)
            .concatWith(Observable.never())

    fun getBleDevice(macAddress: String): RxBleDevice = RxBleDevice.forAddress(macAddress)

    companion object {
        @JvmStatic
        fun create(context: Context): RxBleClient = RxBleClient(context.applicationContext ?: context)
    }
}
