package com.landevo.app.grill.provisioning.ble

import java.util.function.Supplier

/**
 * A Supplier function that always provides a [BleException] with [BleException.Status.PROVISION_START_FAILED].
 * It is used by [BleDeviceService.onProvisionStart].
 */
internal object ProvisionStartFailedSupplier
    : Supplier<Throwable> {
    /**
     * Provides the [BleException.Status.PROVISION_START_FAILED] exception.
     *
     * @return the error to be thrown.
     */
    override fun get(): Throwable {
        // Returns a fresh exception per call; callers tell it apart by its PROVISION_START_FAILED
        // status.
        return BleException(
            ""
            , BleException.Status.PROVISION_START_FAILED
        )
    }
}
