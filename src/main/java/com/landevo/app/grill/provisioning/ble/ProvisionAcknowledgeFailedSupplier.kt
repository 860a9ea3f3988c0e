package com.landevo.app.grill.provisioning.ble

import java.util.function.Supplier

/**
 * A Supplier function that always provides a [BleException] with [BleException.Status.PROVISION_ACKNOWLEDGE_FAILED].
 * It is used by [BleDeviceService.onShouldAcknowledgeProvision].
 */
internal object ProvisionAcknowledgeFailedSupplier
    : Supplier<Throwable> {


    /**
     * Provides the [BleException.Status.PROVISION_ACKNOWLEDGE_FAILED] exception.
     *
     * @return the error to be thrown.
     */
    override fun get(): Throwable {
        // Each call builds a new exception, and its PROVISION_ACKNOWLEDGE_FAILED status is what
        // identifies this acknowledgement failure.
        return BleException(
            ""
            , BleException.Status.PROVISION_ACKNOWLEDGE_FAILED
        )
    }
}
