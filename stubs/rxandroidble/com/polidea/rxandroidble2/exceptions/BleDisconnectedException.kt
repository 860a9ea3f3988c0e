// Stand-in for RxAndroidBle: the connection to a device was lost.
package com.polidea.rxandroidble2.exceptions

open class BleException(message: String?) : RuntimeException(message)

class BleDisconnectedException(val bluetoothDeviceAddress: String, val state: Int) :
    BleException("Disconnected from $bluetoothDeviceAddress with status $state")
