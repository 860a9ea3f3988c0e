package com.landevo.app.grill.provisioning.ble

import java.util.function.Supplier

/**
 * A [Supplier] function that always provides a new [AssertionError].
 * It is used by [BleDeviceService.attemptConnection].
 */
internal object AttemptConnectionErrorSupplier : Supplier<AssertionError>
{

    /**
     * Each call builds a fresh error, so no instance is shared.
     */
    override fun get() = AssertionError()
}
