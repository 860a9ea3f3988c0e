package com.landevo.app.grill.provisioning.ble

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * A simple logger pending on the resolution of the service's [BLEService]
 */
internal object PrimaryServiceFetchLogger : Consumer<Disposable>
{
    /**
     * Logs once per subscription, when fetching the primary service begins.
     */
    override fun accept(ignored: Disposable)
    {
        Timber.d("Fetching primary service")
    }
}
