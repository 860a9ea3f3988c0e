/*
 * Turns Wi-Fi action broadcasts into pairing UI state, and mode chooses which actions it reacts
 * to. Mode 0 maps issue and connect actions onto connectionUiStateFlow. Mode 1 only reports a
 * failure on disconnect. Other modes arm or cancel a delayed timeout on the manager while a
 * reconnect is pending. Branches that touch the UI cast the manager's listener to
 * PairingViewModel, so the listener must be one there.
 */
package pairing2

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.carousel.ModeRunnable
import app.grill.pairing.PairingViewModel
import com.landevo.app.grill.pairing.model.PairingSession
import pairingstate.ConnectionState
import kotlinx.coroutines.flow.update
import timber.log.Timber

class WifiActionReceiver(
    private val manager: WifiConnectionManager,
    private val mode: Int,
) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        when (mode) {
            0 -> {
                when (intent.action) {
                    "com.garrerix.wifi.ACTION_WIFI_ISSUE" -> {
                        val reason = intent.getStringExtra("tag")
                        Timber.d("Wifi connection issue: $reason")
                        val viewModel = manager.listener as PairingViewModel
                        // The tag extra picks the error state; a null or unknown tag falls through
                        // to ERROR_GENERAL.
                        val errorState = when (reason) {
                            "wifi.canceled" -> {
                                // On a retry, a cancel is reported as a general error and no
                                // dialog is shown. Otherwise the canceled-dialog flag is set first
                                // and the state becomes ERROR_WIFI_CANCELED.
                                if (PairingSession.isWifiRetry) {
                                    ConnectionState.ERROR_GENERAL
                                } else {
                                    viewModel.connectionUiStateFlow.update { it.copy(showUserCanceledDialog = true) }
                                    ConnectionState.ERROR_WIFI_CANCELED
                                }
                            }

                            "wifi.timeout" -> ConnectionState.ERROR_WIFI_TIMEOUT
                            else -> ConnectionState.ERROR_GENERAL
                        }
                        viewModel.connectionUiStateFlow.update { it.copy(wifiConnectionState = errorState) }
                    }

                    "com.garrerix.wifi.ACTION_WIFI_CONNECTED" -> {
                        Timber.d("Grill Wifi connected")
                        val viewModel = manager.listener as PairingViewModel
                        viewModel.connectionUiStateFlow.update { it.copy(wifiConnectionState = ConnectionState.CONNECTED) }
                    }

                    "com.garrerix.wifi.ACTION_WIFI_DISCONNECTED" -> {
                        Timber.d("Grill Wifi disconnected")
                    }

                    "com.garrerix.wifi.ACTION_WIFI_RECONNECT_HOME" -> {
                        Timber.d("Reconnected to home WiFi")
                        (manager.listener as PairingViewModel).clearConnectionLost()
                    }
                }
            }

            1 -> {
                if (intent.action == "com.garrerix.wifi.ACTION_WIFI_DISCONNECTED") {
                    (manager.listener as PairingViewModel).setConnectionFailed()
                }
            }

            else -> {
                when (intent.action) {
                    "com.garrerix.wifi.ACTION_WIFI_DISCONNECTED" -> {
                        // A disconnect only matters while a reconnect is pending. Any earlier
                        // timeout is removed before a new one is posted for 4000 ms, so at most
                        // one is queued. The new one is stored in pendingTimeout so that
                        // cancelPendingTimeout can remove it later.
                        if (manager.reconnectPending) {
                            manager.cancelPendingTimeout()
                            val timeout =
                                ModeRunnable(6, manager)
                            manager.handler.postDelayed(timeout, 4000L)
                            manager.pendingTimeout = timeout
                        }
                    }

                    "com.garrerix.wifi.ACTION_WIFI_RECONNECT_HOME" -> {
                        // Getting back onto home Wi-Fi always drops the queued timeout. With a
                        // reconnect pending it clears the lost-connection state; otherwise it
                        // marks the connection failed.
                        manager.cancelPendingTimeout()
                        if (manager.reconnectPending) {
                            (manager.listener as PairingViewModel).clearConnectionLost()
                        } else {
                            (manager.listener as PairingViewModel).setConnectionFailed()
                        }
                    }
                }
            }
        }
    }
}
