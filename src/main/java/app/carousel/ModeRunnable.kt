package app.carousel

import app.ble.readCharacteristic
import app.grill.pairing.PairingViewModel
import com.landevo.app.grill.pairing.model.YosBleCharKeys
import pairing2.BluetoothReceiverManager
import pairing2.WifiConnectionManager
import timber.log.Timber

/**
 * A delayed step of the pairing, chosen by mode. Mode 5 reads the grill's networks again once its
 * rescan has been acknowledged, from the network count on. Mode 6 is the reconnect timeout of
 * WifiConnectionManager: the grill network dropped while a reconnect was pending and the home
 * network did not come back in time, so the connection counts as lost.
 */
class ModeRunnable(private val mode: Int, private val target: Any?) : Runnable {
    override fun run() {
        when (mode) {
            5 -> {
                val manager = target as BluetoothReceiverManager
                val service = manager.bluetoothService
                val gatt = service?.gatt
                if (gatt != null) {
                    readCharacteristic(YosBleCharKeys.readValidNetworkCount, gatt, service.gattService)
                }
            }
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
