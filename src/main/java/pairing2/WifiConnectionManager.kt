/*
 * Keeps the binding to the Wi-Fi service for one ServiceMode at a time, along with a single
 * broadcast receiver and a delayed timeout posted on the main looper. Registering a receiver
 * replaces any earlier one. unbindWifiService, called with the mode that was bound, removes the
 * timeout, the receiver and the binding, then resets the view model flags for that mode. The
 * companion parses a JSON network list into PairingSession.networks.
 */
package pairing2

import android.annotation.SuppressLint
import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.Handler
import android.os.Looper
import app.carousel.ModeRunnable
import app.grill.pairing.PairingViewModel
import app.input.NetworkComparator
import com.landevo.app.grill.pairing.model.PairingSession
import app.pairing.actions.PairingEventHandler
import com.landevo.app.grill.pairing.WifiService
import com.landevo.app.grill.pairing.model.GrillNetwork
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Holds the bound service, the single registered receiver and the pending timeout for the current
 * ServiceMode.
 */
class WifiConnectionManager(
    val application: Application,
    val listener: ServiceEventListener,
) {
    /**
     * unbindWifiService acts only when the caller's mode matches this one, and it resets the field
     * to null afterwards.
     */
    var wifiMode: ServiceMode? = null
    var service: WifiService? = null
    var receiver: BroadcastReceiver? = null
    var connection: ServiceConnection? = null
    var reconnectPending = false
    /** Set once the grill is paired, so a later disconnect is not taken for a failure. */
    @JvmField var paired = false
    var sessionCallback: PairingEventHandler? = null

    /**
     * Posted timeouts run on the main thread.
     */
    val handler = Handler(Looper.getMainLooper())
    var pendingTimeout: ModeRunnable? = null

    fun cancelPendingTimeout() {
        pendingTimeout?.let { handler.removeCallbacks(it) }
        pendingTimeout = null
    }

    /**
     * Each callback and receiver pair is built with the same mode number, which each class
     * switches on.
     */
    val tokenCallback = WifiServiceConnection(this, 0)
    val tokenReceiver = WifiActionReceiver(this, 0)

    val locationCallback = WifiServiceConnection(this, 2)
    val locationReceiver = WifiActionReceiver(this, 2)

    val sessionIdCallback = WifiServiceConnection(this, 1)
    val sessionIdReceiver = WifiActionReceiver(this, 1)

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    fun registerReceiver(receiver: BroadcastReceiver, filter: IntentFilter) {
        // Unregistering first means this manager has at most one receiver registered at a time.
        unregisterReceiver()
        // From Android 13 (TIRAMISU), a receiver registered at runtime must state whether it is
        // exported. RECEIVER_NOT_EXPORTED keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            application.registerReceiver(
                receiver,
                filter,
                Context.RECEIVER_NOT_EXPORTED,
            )
        } else {
            @Suppress("UnspecifiedRegisterReceiverFlag")
            application.registerReceiver(receiver, filter)
        }
        this.receiver = receiver
    }

    fun unbindWifiService(expectedMode: ServiceMode) {
        // A mismatched or null current mode returns before anything is torn down.
        if (wifiMode != expectedMode) {
            Timber.i("Skipping unbind: expected mode $expectedMode but current is $wifiMode")
            return
        }
        // A throw from any step skips the rest of the try block, e.g. unbindService on a
        // connection that is no longer bound. The mode cleanup below still runs.
        try {
            cancelPendingTimeout()
            unregisterReceiver()
            connection?.let { application.unbindService(it) }
        } catch (e: Exception) {
            Timber.e(e, "Error unbinding WiFi service")
        }
        when (wifiMode) {
            ServiceMode.BASIC -> {
                (listener as PairingViewModel).setWifiEnabled(false)
            }

            ServiceMode.CONNECTION -> {
                sessionCallback = null
                reconnectPending = false
                (listener as PairingViewModel).setConnectionBusy(false)
            }

            ServiceMode.CHOOSE_WIFI -> {
                (listener as PairingViewModel).setConnectionBusy(false)
            }

            null -> {}
        }
        // Clearing the connection and the mode last makes a repeated call for the same mode stop
        // at the mode check.
        connection = null
        wifiMode = null
        Timber.i("WiFi service unbound")
    }

    fun unregisterReceiver() {
        receiver?.let {
            try {
                application.unregisterReceiver(it)
            } catch (e: Exception) {
                Timber.e(e, "Error unregistering WiFi receiver")
            }
        }
        receiver = null
    }

    companion object {
        /**
         * Throws JSONException when the text is not a JSON object, has no networks array, or has
         * an entry without an ssid.
         */
        @Throws(JSONException::class)
        fun parseNetworks(jsonResponse: String) {
            val jNets = JSONObject(jsonResponse).getJSONArray("networks")
            // The array is sized to the raw count, so skipped entries leave null slots, which the
            // filter below drops.
            val networks = arrayOfNulls<GrillNetwork>(jNets.length())

            Timber.d("Parsing ${jNets.length()} networks from response")
            for (i in 0 until jNets.length()) {
                val jNet = jNets.getJSONObject(i)
                val netName = jNet.getString("ssid")
                if (netName != "Unknown Token") {
                    val grillNet = GrillNetwork()
                    grillNet.ssid = netName
                    grillNet.signalLevel = jNet.optInt("sec_type")
                    grillNet.channel = jNet.optInt("rssi")
                    networks[i] = grillNet
                }
            }
            PairingSession.networks = networks

            // Remove duplicates and sort
            val seen = HashSet<String?>()
            // The first occurrence of each ssid is kept, e.g. entries A, B, A give A, B. Null
            // slots and null ssids are dropped.
            val uniqueNetworks = PairingSession.networks.toList().mapNotNull { network ->
                network?.ssid?.let { ssid ->
                    if (seen.add(ssid)) {
                        network
                    } else {
                        null
                    }
                }
            }
            val sortedNetworks = uniqueNetworks.sortedWith(NetworkComparator(19))
            PairingSession.networks = sortedNetworks.toTypedArray<GrillNetwork?>()

            Timber.d("After filtering: ${PairingSession.networks.size} networks in PairingSession")
        }
    }
}
