/*
 * Reacts to network changes for a [WifiService], with selector 0 for the grill network and any
 * other value for the home network, and drives the service's shared state. For the grill network,
 * onAvailable binds the whole process to the network under bindLock, rebuilds the HTTP client and
 * schedules proceedWithConnection. onLost retries up to three times before tearing down, and
 * onUnavailable reports a timeout or a cancel. For the home network, onAvailable unregisters
 * itself, binds the process and schedules fetchGrillCookPoxtie. The network, isBinding,
 * isReconnecting and reconnectAttempts fields are read and written across these callbacks.
 */
package app.pairing.callbacks

import android.annotation.SuppressLint
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import android.os.Handler
import android.os.Looper

import com.landevo.app.grill.pairing.WifiService

import dns.SelectorDns

import okhttp3.OkHttpClient

import timber.log.Timber

/**
 * Network callback for the grill Wi-Fi network (selector 0) or the home network (any other selector).
 */
@SuppressLint("MissingPermission")
class WifiNetworkCallback(val service: WifiService, val selector: Int) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        when (selector) {
            0 -> {
                val action = if (service.isReconnecting) "Reconnected" else "Connected"
                Timber.i("$action to grill network: ${network.networkHandle} (Android ${Build.VERSION.SDK_INT})")

                service.resetNetwork()

                // isBinding, checked under bindLock, drops a second onAvailable while a bind is in
                // progress. That early return skips the delayed proceedWithConnection and leaves
                // isBinding to be reset by the running binder's finally block.
                synchronized(service.bindLock) {
                    if (service.isBinding) {
                        Timber.w("Already binding to network, ignoring duplicate onAvailable")
                        return
                    }
                    service.isBinding = true

                    try {
                        // Store the network and bind to it
                        service.network = network

                        // Binding to null first drops any earlier binding before the new network
                        // is set.
                        service.connectivityManager.bindProcessToNetwork(null)
                        service.connectivityManager.bindProcessToNetwork(network)

                        service.prepareBinding()

                        // Rebuild the HTTP client for the new network
                        service.httpClient = OkHttpClient.Builder()
                            .dns(SelectorDns(21, service))
                            .build()
                        Timber.v("Successfully bound to grill network on Android ${Build.VERSION.SDK_INT}")
                    } catch (e: Exception) {
                        // On failure the network is cleared and a canceled issue is broadcast. The
                        // return skips scheduling, while finally still resets isBinding.
                        Timber.e(e, "Failed to bind to grill network on Android ${Build.VERSION.SDK_INT}")
                        service.network = null
                        service.broadcastAction("com.garrerix.wifi.ACTION_WIFI_ISSUE", "wifi.canceled")
                        return
                    } finally {
                        service.isBinding = false
                    }
                }

                // On the main looper, reconnections wait 1000 ms before proceeding and first
                // connections wait 2000 ms.
                if (service.isReconnecting) {
                    Handler(Looper.getMainLooper()).postDelayed({
                        service.proceedWithConnection(isReconnection = true)
                    }, 1000)
                } else {
                    Handler(Looper.getMainLooper()).postDelayed({
                        service.proceedWithConnection(isReconnection = false)
                    }, 2000) // Initial connection delay
                }
            }
            else -> {
                // The home-network callback unregisters itself on its first onAvailable, so it
                // acts at most once per registration. It then binds the process and fetches after
                // 2000 ms.
                Timber.i("home network is connected: ${network.networkHandle}")
                service.prepareBinding()

                // Unregister self and bind to the new network
                service.connectivityManager.unregisterNetworkCallback(this)
                service.connectivityManager.bindProcessToNetwork(null)
                service.connectivityManager.bindProcessToNetwork(network)

                Handler(Looper.getMainLooper()).postDelayed({
                    service.fetchGrillCookPoxtie()
                }, 2000)
            }
        }
    }

    override fun onLost(network: Network) {
        when (selector) {
            0 -> {
                super.onLost(network)
                Timber.i("Lost connection to grill network")

                // Unregister this callback first
                service.connectivityManager.unregisterNetworkCallback(this)

                Timber.i("Lost grill network connection on Android ${Build.VERSION.SDK_INT}")

                // Check if we should attempt reconnection
                if (service.reconnectEnabled && service.reconnectAttempts < 3 && !service.isReconnecting) {
                    // The attempt count is logged before it is incremented. Counts 0, 1 and 2 each
                    // schedule a reconnection 4000 ms later, while a loss with the count at 3
                    // falls through to teardown.
                    Timber.i("Attempting to reconnect to grill network: attempt ${service.reconnectAttempts}")
                    service.reconnectAttempts++

                    // Use fixed retry delay
                    val delay = 4000L

                    Handler(Looper.getMainLooper()).postDelayed({
                        service.attemptReconnection()
                    }, delay)
                } else {
                    // Teardown is also reached when reconnection is disabled or a reconnection is
                    // already in progress. The max-attempts warning appears only when the count
                    // limit is the cause.
                    if (service.reconnectAttempts >= 3) {
                        Timber.w("Max reconnection attempts reached on Android ${Build.VERSION.SDK_INT}")
                    }
                    // Reset state
                    service.network = null

                    // Ensure any active callback is unregistered before re-registering default
                    try {
                        // unregisterNetworkCallback throws IllegalArgumentException for a callback
                        // that is not registered, and the empty catch absorbs it.
                        service.connectivityManager.unregisterNetworkCallback(service.networkCallback)
                    } catch (e: Exception) {
                        // Callback was not registered
                    }

                    // Re-register the default callback (only once)
                    if (!service.isDefaultCallbackRegistered) {
                        // The flag is set before registering, so the default callback is
                        // registered only once across repeated losses.
                        service.isDefaultCallbackRegistered = true
                        service.connectivityManager.registerDefaultNetworkCallback(service.defaultNetworkCallback)
                    }

                    service.broadcastAction("com.garrerix.wifi.ACTION_WIFI_DISCONNECTED", null)
                }
            }
            else -> super.onLost(network)
        }
    }

    override fun onUnavailable() {
        when (selector) {
            0 -> {
                // timedOut picks both the logged reason and the broadcast text, which is either
                // wifi.timeout or wifi.canceled.
                val reason = if (service.timedOut) "timeout" else "canceled"
                Timber.w("Grill network unavailable: $reason (Android ${Build.VERSION.SDK_INT})")

                service.resetNetwork()
                super.onUnavailable()

                // Clean up state
                service.connectivityManager.unregisterNetworkCallback(this)
                service.network = null

                // Notify of the connection issue with the specific reason
                val reasonText = if (service.timedOut) "wifi.timeout" else "wifi.canceled"

                // Android 16+ specific handling
                if (Build.VERSION.SDK_INT >= 36) {
                    // From SDK 36 this warning is the only difference; the broadcast that follows
                    // is the same.
                    Timber.w("Android 16+ network unavailable - this may be due to enhanced security restrictions")
                }

                service.broadcastAction("com.garrerix.wifi.ACTION_WIFI_ISSUE", reasonText)
            }
            else -> super.onUnavailable()
        }
    }
}
