package com.landevo.app.grill.provisioning.ble

import java.util.function.Function

internal class ProvisioningDetailsDecoder(
 private val characteristic: BLECharacteristic
 , private val service: BleDeviceService
) : Function<ByteArray?, String>
{


    /**
     * Reads a string from the provided [ByteArray], using [BleDeviceService.toString].
     *
     * @param bytes the bytes to read the string from.
     * @return the decoded bytes, or an empty string if the bytes have no value.
     */
    override fun apply(bytes: ByteArray?): String
    {
        // Null bytes become an empty string, so downstream always receives a non-null value.
        return bytes?.let { service.toString(it) } ?: ""
    }
}
