package com.landevo.app.grill.provisioning.ble

import java.util.function.Supplier

/**
 * A Supplier function that always provides a new [BleDeviceService.BleCharacteristicResolveException].
 *
 * It is used by [BleDeviceService.readIntCharacteristic].
 */
internal object IntCharacteristicResolveExceptionSupplier
    : Supplier<BleDeviceService.BleCharacteristicResolveException> {

    /**
     * Provides a [BleDeviceService.BleCharacteristicResolveException].
     *
     * @return the error to be thrown.
     */
    override fun get(): BleDeviceService.BleCharacteristicResolveException {
        // Builds a new exception on each call rather than reusing one, so stack traces reflect the
        // failing read.
        return BleDeviceService.BleCharacteristicResolveException()
    }

}
