// Stand-in for RxAndroidBle: the services found on a device.
package com.polidea.rxandroidble2

import android.bluetooth.BluetoothGattService

class RxBleDeviceServices(val bluetoothGattServices: List<BluetoothGattService>)
