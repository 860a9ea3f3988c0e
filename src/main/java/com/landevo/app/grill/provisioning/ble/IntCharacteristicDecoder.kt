package com.landevo.app.grill.provisioning.ble

import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.helpers.ValueInterpreter

import java.util.function.Function

/**
 * A simple class decoding the read integer from the characteristic's [BLECharacteristic] bytes,
 * reading them at the target [format] from the provided [offset].
 *
 * @property device the connected [RxBleDevice] to read from.
 * @property service the [BleDeviceService] to read from.
 * @property characteristic the target [BLECharacteristic] to read.
 * @property format the format to match.
 * @property offset the offset to read from.
 */
internal class IntCharacteristicDecoder(
  private val device: RxBleDevice
  , private val service: BleDeviceService
  , private val characteristic: BLECharacteristic
  , private val format: Int
  , private val offset: Int
) : Function<ByteArray?, Int?>
{

    /**
     * See [ValueInterpreter.getIntValue] for more information on how this function decodes
     * the integer.
     * @param intBytes the raw bytes read from the characteristic.
     * @return the read integer.
     */
    override fun apply(intBytes: ByteArray?): Int?
    {
        // Null bytes give null. Format and offset select the value; for example, FORMAT_UINT16 at
        // offset 1 reads bytes 1–2 little-endian. Too few bytes also yield null.
        return intBytes?.let { ValueInterpreter.getIntValue(it, format, offset) }
    }
}
