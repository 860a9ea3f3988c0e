package com.landevo.app.grill.provisioning.ble

import java.util.function.Function

/**
 * Holds the characteristic so that each read's bytes are parsed against the same characteristic
 * they came from.
 */
internal class SsidCharacteristicParser(
   private val characteristic: BLECharacteristic
) : Function<ByteArray, BLESSIDEntry>
{


    /**
     * Parses a [BLESSIDEntry] from the provided bytes,
     * using [BLESSIDEntry.parse]
     * with this class' [characteristic], and returns it.
     *
     * @param bytes the bytes to parse.
     * @return the parsed entry.
     */
    override fun apply(bytes: ByteArray): BLESSIDEntry = BLESSIDEntry.parse(characteristic, bytes)
}
