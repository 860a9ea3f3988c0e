/*
 * Hosts the grill settings screen for the main grill held in GrillCache. onCreate first logs an
 * analytics event with the grill's status, connection, type, firmware, config version and signal
 * strength. It then gets the view model, hands it the cached grill and sets the Compose content.
 * Last, it subscribes to cache updates so the view model's grill follows the cache.
 */
package com.landevo.app.grill.control.settings

import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.ViewModelProvider
import app.grill.cache.GrillCache
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.compose.GarrerixTheme
import timber.log.Timber
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.landevo.app.R

class GrillSettingsActivity : BaseActivity() {
    var viewModel: GrillSettingsViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        // Track settings view analytics with grill state
        GrillCache.mainGrill?.let { mainGrill ->
            val settings = mainGrill.state.settings
            val grill = GrillCache.mainGrill
            // The status, connection and type keys are added only when this second cache read
            // finds a grill; firmware, config and rssi come from the grill captured by let.
            val params = HashMap<String, Any>()
            if (grill != null) {
                params["grill_system_status"] = grill.getStatus()
                params["grill_is_connected"] = grill.isConnected()
                params["grill_type"] = grill.grillType.value
            }
            params["grill_firmware_version"] = settings.fwVersion
            params["grill_config_version"] = settings.configVersion
            params["grill_wifi_signal_strength"] = settings.rssi
            AnalyticsTracker.trackEvent("Grill Control Grill Settings", params)
        }
        // Because it goes through viewModelStore, a recreated activity gets back the same view
        // model, and with it the subscriptions in its compositeDisposable.
        viewModel =
            ViewModelProvider(
                viewModelStore,
                ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            )[GrillSettingsViewModel::class.java].apply {
                this.grill = GrillCache.mainGrill
            }
        setContent {
            GarrerixTheme {
                GrillSettingsApp(viewModel = viewModel!!, onBackClick = { this.finish() })
            }
        }
        viewModel?.apply {
            // The subscription is kept in the view model's compositeDisposable, not the activity.
            // Each emission, delivered on the main thread, re-reads GrillCache.mainGrill instead
            // of using the emitted value, and errors are only logged.
            compositeDisposable.add(
                GrillCache.grillUpdates.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        { this.grill = GrillCache.mainGrill },
                        { error -> Timber.a.f(error, "An error occurred while observing grill updates") }
                    )
            )
            listenToGrillChanges()
        }
    }
}

/**
 * The grill settings screen: a Back button (onBackClick), then one row per setting, its title and
 * its value, in the order of the view model's last load. Before the first load there are no rows.
 */
@Composable
fun GrillSettingsApp(viewModel: GrillSettingsViewModel, onBackClick: () -> Unit) {
    val items = viewModel.itemsFlow.collectAsState().value
    Column {
        TextButton(onClick = onBackClick) { Text(stringResource(R.string.back)) }
        items.forEach { setting ->
            Row {
                Text(stringResource(setting.titleResId))
                Text(setting.value)
            }
        }
    }
}
