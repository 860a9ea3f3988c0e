// Stand-in for RxAndroidBle: one device seen by a scan, with its advertisement record.
package com.polidea.rxandroidble2.scan

import com.polidea.rxandroidble2.RxBleDevice

class ScanResult(
    val bleDevice: RxBleDevice,
    val rssi: Int,
    val timestampNanos: Long,
    val scanRecord: ScanRecord = object : ScanRecord {
        override val bytes: ByteArray = ByteArray(0)
    },
)
