// Stand-in for RxAndroidBle: a device by address; the plain grill's address connects, others never answer.
package com.polidea.rxandroidble2

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import grilldevice.PlainGrill
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class RxBleDevice private constructor(val macAddress: String) {
    private val state = BehaviorSubject.createDefault(RxBleConnection.RxBleConnectionState.DISCONNECTED)

    /**
     * Unlike RxAndroidBle, the name comes not from the Bluetooth device but from PlainGrill, and
     * is null elsewhere.
     */
    val name: String? get() = if (macAddress == PlainGrill.address) PlainGrill.name else null

    val bluetoothDevice: BluetoothDevice
        get() = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(macAddress)

    val connectionState: RxBleConnection.RxBleConnectionState get() = state.value!!

    fun observeConnectionStateChanges(): Observable<RxBleConnection.RxBleConnectionState> = state.skip(1)

    /** Connects while subscribed; disposing disconnects. */
    fun establishConnection(autoConnect: Boolean): Observable<RxBleConnection> {
        // Unlike RxAndroidBle, autoConnect is ignored and a second subscription gets no
        // BleAlreadyConnectedException.
        if (macAddress != PlainGrill.address) return Observable.never()
        return Observable.create<RxBleConnection> { emitter ->
            state.onNext(RxBleConnection.RxBleConnectionState.CONNECTING)
            PlainGrill.connected = true
            state.onNext(RxBleConnection.RxBleConnectionState.CONNECTED)
            emitter.setCancellable {
                PlainGrill.connected = false
                state.onNext(RxBleConnection.RxBleConnectionState.DISCONNECTED)
            }
            emitter.onNext(RxBleConnection())
        }
    }

    override fun equals(other: Any?) = other is RxBleDevice && other.macAddress == macAddress
    override fun hashCode() = macAddress.hashCode()
    override fun toString() = "RxBleDevice{MAC='$macAddress', name=$name}"

    companion object {
        private val devices = HashMap<String, RxBleDevice>()

        internal fun forAddress(address: String): RxBleDevice = synchronized(devices) {
            devices.getOrPut(address.uppercase()) { RxBleDevice(address.uppercase()) }
        }
    }
}
