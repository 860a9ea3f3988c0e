// Stand-in for RxAndroidBle: the advertisement data of one scan result, as raw bytes.
package com.polidea.rxandroidble2.scan

interface ScanRecord {
    val bytes: ByteArray
}
