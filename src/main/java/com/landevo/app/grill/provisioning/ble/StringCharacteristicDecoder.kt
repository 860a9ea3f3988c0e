package com.landevo.app.grill.provisioning.ble

import com.polidea.rxandroidble2.RxBleDevice

import java.util.function.Function

/**
 * A simple class decoding the read object from the characteristic's [BLECharacteristic] bytes,
 * returning their string value as given by [BleDeviceService.toString].
 *
 * @property char the target characteristic.
 * @property device the connected [RxBleDevice] to read from.
 * @property service the [BleDeviceService] to read from.
 */
internal class StringCharacteristicDecoder(
 private val char: BLECharacteristic
 , private val device: RxBleDevice
 , private val service: BleDeviceService
 , private val characteristic: BLECharacteristic
) : Function<ByteArray?, String?> {

    /**
     * Returns the [BleDeviceService.toString] result on the provided [stringBytes] byte array.
     *
     * @param stringBytes the raw bytes read from the characteristic.
     * @return the read string value.
     */
    override fun apply(stringBytes: ByteArray?): String? {
        // Unlike ProvisioningDetailsDecoder, null bytes stay null here instead of becoming an
        // empty string, so NonNullStringPredicate can drop them from the stream.
        return stringBytes?.let { service.toString(it) }
    }
}
