package app.pairing.common

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.grill.pairing.PairingViewModel
import app.pairing.actions.PairingBottomSheet
import app.pairing.actions.PairingEventHandler
import com.landevo.app.grill.pairing.WifiService
import pairing2.ServiceMode
import timber.log.Timber

/**
 * Without BLE, binds the Wi-Fi service in connection mode while the caller is composed, so the
 * grill's connection events reach the view model; over BLE the connection runs on the Bluetooth
 * service the earlier steps bound. Changing useBle unbinds first.
 */
@Composable
fun showToggle(useBle: Boolean, viewModel: PairingViewModel) {
    DisposableEffect(useBle) {
        if (!useBle) {
            val manager = viewModel.wifiConnectionManager
            manager.sessionCallback = PairingEventHandler(viewModel, 1)
            manager.wifiMode = ServiceMode.CONNECTION
            val context = manager.application
            val intent = Intent(context, WifiService::class.java)
            // Started as well as bound, so the service outlives the binding.
            context.startService(intent)
            manager.connection = manager.locationCallback
            context.bindService(intent, manager.locationCallback, Context.BIND_IMPORTANT)
            val filter = IntentFilter()
            filter.addAction("com.garrerix.wifi.ACTION_WIFI_RECONNECT_HOME")
            filter.addAction("com.garrerix.wifi.ACTION_WIFI_DISCONNECTED")
            manager.registerReceiver(manager.locationReceiver, filter)
            Timber.d("WiFi service bound for connection")
        }
        onDispose {
            if (!useBle) {
                try {
                    viewModel.wifiConnectionManager.unbindWifiService(ServiceMode.CONNECTION)
                } catch (e: Exception) {
                    Timber.e(e, "Error cleaning up WiFi service connection")
                }
            }
        }
    }
}

/** A titled pairing sheet with page controls: previous and next move through pageCount pages. */
@Composable
fun showTitledSheet(
    isVisible: Boolean,
    title: String,
    onDismissRequest: () -> Unit,
    currentPage: Int,
    pageCount: Int,
    onPrevious: () -> Unit,
    onNext: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    PairingBottomSheet(
        visible = isVisible,
        title = title,
        onDismiss = onDismissRequest,
        currentPage = currentPage,
        pageCount = pageCount,
        onBackClick = onPrevious,
        onForwardClick = onNext,
        content = content,
    )
}
