package com.landevo.app.grill.provisioning.ble

import java.util.function.Function

/**
 * Maps true to 0x01, and both false and null to 0x00, so a missing result reads as failure.
 */
internal object AttemptConnectionResultToBytes : Function<Boolean?, ByteArray> {

    /**
     * Encodes the result of a connection attempt into a single byte.
     *
     * @param success whether the connection was successful; a missing value counts as a failure.
     * @return the resulting packet, always one byte long, and therefore byte array will be of size 1.
     */
    override fun apply(success: Boolean?)
     = if (success == true) byteArrayOf(0x01) else byteArrayOf(0x00)
}
