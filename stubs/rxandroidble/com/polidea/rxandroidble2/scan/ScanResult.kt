// Stand-in for RxAndroidBle: one device seen by a scan.
package com.polidea.rxandroidble2.scan

import com.polidea.rxandroidble2.RxBleDevice

class ScanResult(val bleDevice: RxBleDevice, val rssi: Int, val timestampNanos: Long)
