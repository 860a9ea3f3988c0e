// Stand-in for RxAndroidBle: scan settings.
package com.polidea.rxandroidble2.scan

class ScanSettings private constructor(val scanMode: Int, val callbackType: Int) {
    class Builder {
        private var scanMode = SCAN_MODE_LOW_POWER
        private var callbackType = CALLBACK_TYPE_ALL_MATCHES

        fun setScanMode(mode: Int) = apply { scanMode = mode }
        fun setCallbackType(type: Int) = apply { callbackType = type }
        fun build() = ScanSettings(scanMode, callbackType)
    }

    /**
     * Lacks RxAndroidBle's opportunistic mode and match-lost callback type.
     */
    companion object {
        const val SCAN_MODE_LOW_POWER = 0
        const val SCAN_MODE_BALANCED = 1
        const val SCAN_MODE_LOW_LATENCY = 2
        const val CALLBACK_TYPE_ALL_MATCHES = 1
        const val CALLBACK_TYPE_FIRST_MATCH = 2
    }
}
