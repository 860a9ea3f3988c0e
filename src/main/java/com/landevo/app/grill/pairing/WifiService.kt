package com.landevo.app.grill.pairing

import android.app.Service
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiNetworkSpecifier
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.PatternMatcher

import app.pairing.callbacks.WifiActionTask
import app.pairing.callbacks.WifiBinder
import app.pairing.callbacks.WifiNetworkCallback

import com.landevo.app.grill.pairing.model.PairingSession

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

import pairing2.WifiConnectionManager

import timber.log.Timber

/**
 * Background service that joins the phone to the grill's own Wi-Fi network during pairing and
 * hands it back to the home network afterwards. Progress goes out as com.garrerix.wifi.*
 * broadcasts; WifiNetworkCallback handles the network events.
 */
class WifiService : Service() {

    @JvmField
    var network: Network? = null

    lateinit var connectivityManager: ConnectivityManager

    /**
     * Rebuilt by the grill network callback so its lookups go through the grill network.
     */
    var httpClient: OkHttpClient = OkHttpClient()

    val bindLock = Any()
    var isBinding = false
    var isReconnecting = false
    var reconnectEnabled = true
    var reconnectAttempts = 0

    /**
     * Set when the grill network request ran out of time, so the failure reads as a timeout
     * rather than a cancel.
     */
    var timedOut = false
    var isDefaultCallbackRegistered = false

    /** Grill network events (selector 0) and home network events (selector 1). */
    val networkCallback = WifiNetworkCallback(this, 0)
    val defaultNetworkCallback = WifiNetworkCallback(this, 1)

    private val binder = WifiBinder(this)
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Without an answer in time the request ends as unavailable, reported as a timeout.
     */
    private val connectTimeout = Runnable {
        if (network == null) {
            timedOut = true
            networkCallback.onUnavailable()
        }
    }

    companion object {
        private const val CONNECT_TIMEOUT_MS = 30_000L

        /** The grill's fixed address on its own access point; the setting landevo.grill.url points it elsewhere. */
        val grillUrl: String get() = System.getProperty("landevo.grill.url", "http://192.168.4.1/")
    }

    /** Told whether the grill's networks were read, once the scan that asked for them is done. */
    private var onNetworksRead: ((Boolean) -> Any?)? = null

    /**
     * The grill's networks, as the grill sees them: on its network (asked for first when the phone is not on it), the
     * grill lists them over HTTP, and WifiConnectionManager.parseNetworks keeps them in PairingSession.
     */
    fun scanNetworks(onDone: (Boolean) -> Any?) {
        onNetworksRead = onDone
        if (network == null) connect(false) else readNetworks()
    }

    private fun readNetworks() {
        val onDone = onNetworksRead ?: return
        onNetworksRead = null
        Thread {
            val read = try {
                val request = Request.Builder().url(grillUrl.toHttpUrl().resolve("connect.html")!!).build()
                httpClient.newCall(request).execute().use { WifiConnectionManager.parseNetworks(it.body!!.string()) }
                true
            } catch (e: Exception) {
                Timber.e(e, "Reading the grill's networks failed")
                false
            }
            handler.post { onDone(read) }
        }.start()
    }

    override fun onCreate() {
        super.onCreate()
        connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    override fun onBind(intent: Intent): IBinder = binder

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        disconnect(false)
        if (isDefaultCallbackRegistered) {
            isDefaultCallbackRegistered = false
            try {
                connectivityManager.unregisterNetworkCallback(defaultNetworkCallback)
            } catch (e: Exception) {
                // Callback was not registered
            }
        }
        super.onDestroy()
    }

    /**
     * Tag of the last Wi-Fi issue broadcast, for a screen whose receiver was not registered then.
     */
    var wifiIssue: String = ""

    fun broadcastAction(action: String, tag: String? = null) {
        if (action == "com.garrerix.wifi.ACTION_WIFI_ISSUE") wifiIssue = tag ?: ""
        sendBroadcast(
            Intent(action).apply {
                // Restricts delivery to receivers in this app's package.
                setPackage(packageName)
                if (tag != null) putExtra("tag", tag)
            }
        )
    }

    /**
     * Asks the system for the grill's network by its SSID and password from PairingSession.
     */
    fun connect(isReconnection: Boolean) {
        isReconnecting = isReconnection
        timedOut = false
        reconnectEnabled = true
        val specifier = WifiNetworkSpecifier.Builder()
            .apply {
                // A grill found over Bluetooth has given no network name: its network is known by the name's first part.
                if (PairingSession.grillWifiSsid.isNotEmpty()) {
                    setSsid(PairingSession.grillWifiSsid)
                } else {
                    setSsidPattern(PatternMatcher(PairingSession.FIRST_PART_OF_NAME, PatternMatcher.PATTERN_PREFIX))
                }
                if (PairingSession.grillWifiPassword.isNotEmpty()) {
                    setWpa2Passphrase(PairingSession.grillWifiPassword)
                }
            }
            .build()
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            .setNetworkSpecifier(specifier)
            .build()
        Timber.i("Requesting grill network ${PairingSession.grillWifiSsid} (reconnection: $isReconnection)")
        handler.postDelayed(connectTimeout, CONNECT_TIMEOUT_MS)
        connectivityManager.requestNetwork(request, networkCallback)
    }

    /**
     * Drops the pending timeout of the request that just got its answer.
     */
    fun resetNetwork() {
        handler.removeCallbacks(connectTimeout)
    }

    /**
     * Pooled connections belong to the network the process was bound to before.
     */
    fun prepareBinding() {
        httpClient.connectionPool.evictAll()
    }

    fun proceedWithConnection(isReconnection: Boolean) {
        isReconnecting = false
        reconnectAttempts = 0
        // Action 1 broadcasts reconnected, 2 connected.
        handler.post(WifiActionTask(this, if (isReconnection) 1 else 2))
        readNetworks()
    }

    fun attemptReconnection() {
        handler.post(WifiActionTask(this, 0))
    }

    /**
     * Back on the home network: the grill session is over.
     */
    fun fetchGrillCookPoxtie() {
        Timber.i("Home network ready after grill session")
        broadcastAction("com.garrerix.wifi.ACTION_WIFI_RECONNECT_HOME")
    }

    /**
     * Leaves the grill network. With returnHome the home network callback is registered, so the
     * return to the home network is reported.
     */
    @JvmOverloads
    fun disconnect(returnHome: Boolean = true) {
        reconnectEnabled = false
        resetNetwork()
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            // Callback was not registered
        }
        if (network != null) {
            network = null
            connectivityManager.bindProcessToNetwork(null)
        }
        if (returnHome && !isDefaultCallbackRegistered) {
            isDefaultCallbackRegistered = true
            connectivityManager.registerDefaultNetworkCallback(defaultNetworkCallback)
        }
    }
}
