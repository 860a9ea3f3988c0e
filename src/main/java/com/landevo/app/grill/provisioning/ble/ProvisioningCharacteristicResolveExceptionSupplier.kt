package com.landevo.app.grill.provisioning.ble

import java.util.function.Supplier

/**
 * A Supplier function that always provides a new [BleDeviceService.BleCharacteristicResolveException].
 *
 * It is used when reading the provisioning details.
 */
internal object ProvisioningCharacteristicResolveExceptionSupplier
    : Supplier<BleDeviceService.BleCharacteristicResolveException> {

    /**
     * Provides a new [BleDeviceService.BleCharacteristicResolveException].
     *
     * @return the error to be thrown.
     */
    override fun get(): BleDeviceService.BleCharacteristicResolveException {
        // A new instance per call, so each failed provisioning-details read gets its own stack
        // trace.
        return BleDeviceService.BleCharacteristicResolveException()
    }
}
