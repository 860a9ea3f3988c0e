package com.landevo.app.grill.provisioning.ble

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * A simple logger used to convey the fact that the BleDeviceService started looking for the `Grill`'s
 * target network.
 *
 * @property eventWifiSSID the name of the WiFi network we are looking for.
 */
internal class SearchingHomeNetworkLogger(
   private val eventWifiSSID: String
) : Consumer<Disposable>
{


    /**
     * Logs an event specifying that we started looking for the [eventWifiSSID] network.
     *
     * @param ignored the [Disposable] used for the stream of networks, ignored.
     */
    override fun accept(ignored: Disposable)
    {
        // As a Consumer of Disposable it fits doOnSubscribe, logging once per subscription, before
        // any network entry is seen.
        Timber.d(
            "Searching if the grill can see the wifi called %s"
            , eventWifiSSID
        )
    }
}
