package com.landevo.app.grill.provisioning.ble

import java.util.function.Supplier

/**
 * A Supplier function that always provides a [BleException] with [BleException.Status.INVALID_PROVISION_PARAMS].
 * It is used by [BleDeviceService.onBleEventRequested].
 */
internal object InvalidProvisionParamsSupplier
    : Supplier<Throwable> {


    /**
     * Provides the [BleException.Status.INVALID_PROVISION_PARAMS] exception.
     *
     * @return the error to be thrown.
     */
    override fun get(): Throwable {
        // Returns a new exception on every call; callers tell it apart by its
        // INVALID_PROVISION_PARAMS status.
        return BleException(
            ""
            , BleException.Status.INVALID_PROVISION_PARAMS)
    }
}
