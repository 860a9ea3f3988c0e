package app.carousel

import app.grill.pairing.PairingViewModel
import pairing2.WifiConnectionManager
import timber.log.Timber

/**
 * A delayed step of the Wi-Fi pairing, chosen by mode. Mode 6 is the reconnect timeout of
 * WifiConnectionManager: the grill network dropped while a reconnect was pending and the home
 * network did not come back in time, so the connection counts as lost.
 */
class ModeRunnable(private val mode: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (mode) {
            6 -> {
                val manager = target as WifiConnectionManager
                Timber.w("Home network did not return after the grill network dropped")
                manager.pendingTimeout = null
                manager.reconnectPending = false
                (manager.listener as PairingViewModel).setConnectionFailed()
            }
        }
    }
}
