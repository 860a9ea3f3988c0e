/*
 * Builds the settings rows for the cache's main grill and rebuilds them when that grill's topic
 * changes. listenToGrillChanges subscribes to GrillCache.topicChanges on the io scheduler,
 * observes on the main thread, and then loads once right away. Each load writes itemsFlow, pushes
 * the same list to the optional view, and then sends a GET_SETTINGS command to the grill. The
 * subscription lives in compositeDisposable, which is cleared in onCleared.
 */
package com.landevo.app.grill.control.settings

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.landevo.app.R
import app.grill.cache.Grill
import app.grill.cache.GrillCache
import com.landevo.app.grill.model.GrillCommands
import com.landevo.app.grill.model.WifiSignal
import app.network.foundation.FoundationApi
import com.landevo.app.network.foundation.model.SendCommandRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber

class GrillSettingsViewModel(application: Application) :
    AndroidViewModel(application) {

    var view: GrillSettingsViewContract? = null
    val compositeDisposable = CompositeDisposable()
    /**
     * Read once when the view model is created; nothing here reassigns it when the cache's main
     * grill changes.
     */
    var grill: Grill? = GrillCache.mainGrill

    /** The rows of the last load, for the Compose screen. */
    val itemsFlow = MutableStateFlow<List<GrillSetting>>(emptyList())

    override fun onCleared() {
        // Disposing the topic subscription here stops reloads after the view model is gone.
        compositeDisposable.clear()
        super.onCleared()
    }

    fun listenToGrillChanges() {
        val observable = GrillCache.topicChanges
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(
            observable.subscribe(
                { topic ->
                    Timber.i("onNext() -> %s", topic)
                    // Updates for other dalvetro' topics are ignored.
                    if (grill?.thing?.uuid != null && grill?.getUpdateUrl() == topic) {
                        loadGrillSettings()
                    }
                },
                { e ->
                    Timber.e(e)
                }
            )
        )
        // The rows load immediately, without waiting for the first topic change.
        loadGrillSettings()
    }

    private fun syncSettings() {
        grill?.let { grill ->
            FoundationApi.sendCommand(
                grill.thing.uuid,
                SendCommandRequest(GrillCommands.CommandCode.GET_SETTINGS.value),
                {
                    Timber.d("Successfully sent 50 command to grill.")
                }, {
                    Timber.e(it)
                })
        }
    }

    private fun loadGrillSettings() {
        // If there is no grill or its settings are still null, the method returns early, leaving
        // itemsFlow at its previous value, which starts as empty, and sending no command.
        val grill = grill ?: return
        val settings = grill.state.settings ?: return
        // WifiSignal turns the raw rssi into the strength text and drawable used for the signal
        // row.
        val signal = WifiSignal(settings.rssi)

        // Six rows in a fixed order. Only the signal row sets an icon; the others keep -1, so the
        // adapter hides their icon.
        itemsFlow.value = (
            listOf(
                GrillSetting(
                    grill.name,
                    R.string.grill_settings_name
                ),
                GrillSetting(
                    settings.fwVersion,
                    R.string.grill_settings_firmware
                ),
                GrillSetting(
                    settings.configVersion,
                    R.string.grill_settings_config_version
                ),
                GrillSetting(
                    settings.ssid,
                    R.string.grill_settings_wifi_ssid
                ),
                GrillSetting(
                    signal.strength,
                    R.string.grill_settings_signal,
                    signal.strengthDrawable
                ),
                GrillSetting(
                    grill.thing.uuid,
                    R.string.grill_settings_uuid
                )
            )
        )
        view?.loadSettings(itemsFlow.value)

        // Every successful load ends by asking the grill for its settings again.
        syncSettings()
    }

    /**
     * One row: the shown value text, the string resource for its title, and an optional icon
     * drawable resource where -1 means none.
     */
    data class GrillSetting(
        var value: String,
        var titleResId: Int,
        var iconResId: Int = -1
    ) {
        /** titleResId, as the settings list reads it. */
        val labelRes: Int get() = titleResId
        /** iconResId, as the settings list reads it. */
        val iconRes: Int get() = iconResId
        /** Ids (serial number, UUID, Wi-Fi network) can be copied to the clipboard from their row. */
        val copyable: Boolean
            get() = titleResId == R.string.grill_settings_serial_number || titleResId == R.string.grill_settings_uuid ||
                titleResId == R.string.grill_settings_wifi_network
    }
}
