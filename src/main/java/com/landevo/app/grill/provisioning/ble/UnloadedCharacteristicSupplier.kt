package com.landevo.app.grill.provisioning.ble

import java.util.function.Supplier

/**
 * A [Supplier] function that always provides a [BleException] with [BleException.Status.UNLOADED_CHARACTERISTIC].
 * It is used by [BleDeviceService.onDiscoverHomeNetwork].
 */
internal object UnloadedCharacteristicSupplier : Supplier<Throwable>
{

    override fun get(): Throwable
    {
        // Each call returns a new UNLOADED_CHARACTERISTIC exception whose message is the
        // network-count extra name.
        return BleException(
            "EXTRA_DEVICE_NETWORK_COUNT"
            , BleException.Status.UNLOADED_CHARACTERISTIC
        )
    }
}
