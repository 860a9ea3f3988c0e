// Stand-in for RxAndroidBle: a GATT connection to the plain grill.
package com.polidea.rxandroidble2

import grilldevice.PlainGrill
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID

class RxBleConnection internal constructor() {
    enum class RxBleConnectionState { CONNECTING, CONNECTED, DISCONNECTED, DISCONNECTING }

    fun discoverServices(): Single<RxBleDeviceServices> = Single.fromCallable { RxBleDeviceServices(PlainGrill.services()) }

    fun readCharacteristic(characteristicUuid: UUID): Single<ByteArray> = Single.fromCallable { PlainGrill.read(characteristicUuid) }

    fun writeCharacteristic(characteristicUuid: UUID, data: ByteArray): Single<ByteArray> =
        Single.fromCallable { PlainGrill.write(characteristicUuid, data) }

    fun setupNotification(characteristicUuid: UUID): Observable<Observable<ByteArray>> =
        Observable.just(PlainGrill.notifications(characteristicUuid)).concatWith(Observable.never())

    /**
     * Unlike RxAndroidBle, this reads nothing: it ignores the UUIDs and always gives empty bytes.
     */
    fun readDescriptor(serviceUuid: UUID, characteristicUuid: UUID, descriptorUuid: UUID): Single<ByteArray> =
        Single.just(ByteArray(0))
}
