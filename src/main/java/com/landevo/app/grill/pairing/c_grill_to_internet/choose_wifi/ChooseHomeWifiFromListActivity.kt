/*
 * Shows the Wi-Fi networks the grill reports, lets the user pick the home network, and sends them
 * to the next pairing screen based on that network's signal. The list reads
 * PairingSession.validNetworks directly. refreshNetworks fetches a JSON scan from the grill
 * through the bound WifiService's client on a background thread and rebuilds that array.
 * filterNetworks then sorts and dedups it, and loadNetworks installs an adapter over it.
 * WifiService is bound in onCreate and onRestart and unbound in onStop, while the disconnect
 * receiver lives between onResume and onPause; a disconnect broadcast, or a service that reports
 * no grill link, opens the grill-disappeared dialog.
 */
package com.landevo.app.grill.pairing.c_grill_to_internet.choose_wifi

import com.landevo.app.grill.pairing.isConnected
import com.landevo.app.grill.pairing.client
import app.pairing.callbacks.WifiBinder
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.content_search.viewholder.WifiConnectionsViewHolder
import com.landevo.app.grill.model.WifiSecurityType
import com.landevo.app.grill.pairing.ErrorDialog
import com.landevo.app.grill.pairing.WifiService
import com.landevo.app.grill.pairing.a_pre_pairing.SelectControllerActivity
import com.landevo.app.grill.pairing.b_phone_to_grill.ConnectionInformation
import com.landevo.app.grill.pairing.b_phone_to_grill.GrillNetwork
import com.landevo.app.grill.pairing.c_grill_to_internet.CheckpointActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill.ConnectToGrillActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill.ConnectToWifiGrillPresenter
import com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill.WeakWifiActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.where_is_my_network.WhereIsMyNetworkDialog
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.burger.supers.BaseActivity
import com.landevo.app.util.BackgroundExecutors
import com.landevo.app.util.dpToPx

import java.io.IOException
import java.net.URL
import java.util.Timer
import java.util.TimerTask

import kotlin.ReplaceWith

import okhttp3.CacheControl
import okhttp3.Request

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

class ChooseHomeWifiFromListActivity: BaseActivity() {
    private val errorDialog = ErrorDialog(supportFragmentManager, this)
    /**
     * Keeps the WifiService reference in step with the binding. On connect it stores the service
     * and, if the service reports no connection to the grill, shows the grill-disappeared dialog
     * at once. On disconnect it clears the reference, so refreshNetworks skips its request.
     */
    private val serviceConnection = object: ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, service: IBinder) {
            val binder = service as WifiBinder
            wifiService = binder.service
            if (!wifiService!!.isConnected) showGrillHasDisappearedDialog()
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            wifiService = null
        }
    }

    private var wifiService: WifiService? = null
    private var refresh : TextView? = null
    private var progressBar: ConstraintLayout? = null
    /**
     * Handles only the disconnect action added in makeWifiUpdateIntentFilter, and only while
     * registered between onResume and onPause.
     */
    private val wifiUpdateReceiver =
        object: BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                when (intent.action) {
                    "com.garrerix.wifi.ACTION_WIFI_DISCONNECTED" -> {
                        Timber.i("Grill Wifi Disconnected.")
                        showGrillHasDisappearedDialog()
                    }
                }
            }
        }

    /**
     * The dialog's action sends the user back to controller selection and finishes this screen, so
     * pairing starts over from there.
     */
    fun showGrillHasDisappearedDialog() {
        errorDialog.showGrillHasDisappearedDialog {
            startActivity(Intent(this, SelectControllerActivity::class.java))
            finish()
        }
    }

    @Deprecated("Deprecated in Java", ReplaceWith("stuff"))
    override fun onBackPressed() {
        super.onBackPressed()
        // Back opens CheckpointActivity instead of only popping the stack, and this screen is
        // finished.
        startActivity(Intent(this, CheckpointActivity::class.java))
        finish()
    }

    /**
     * Reorders PairingSession.validNetworks by signal bucket, strongest first, then keeps one
     * entry per SSID. sortedBy is stable and filter keeps an item only when set.add returns true,
     * so the first copy wins. Given A at WEAK, B at GOOD and A at AMAZING, the result is
     * A(AMAZING), B. Null entries and null SSIDs share the empty key, so at most one of them
     * survives.
     */
    private fun filterNetworks(){
        val set = mutableSetOf<String>()

        PairingSession.validNetworks = PairingSession.validNetworks.sortedBy {
            // A null rssi uses a fallback value, and if fromValue throws, the entry is ranked as
            // TOO_WEAK, so a bad reading sorts into the last bucket instead of failing the sort.
            when (
                try { RssiLevel.fromValue(it?.rssi ?: -199) }
                catch (err: Exception) { RssiLevel.TOO_WEAK }
            ) {
                RssiLevel.AMAZING  -> 1
                RssiLevel.VERY_GOOD -> 2
                RssiLevel.GOOD -> 3
                RssiLevel.WEAK -> 4
                RssiLevel.TOO_WEAK -> 5
            }
        }.filter {
            set.add(it?.ssid ?: "")
        }.toTypedArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bound here and again in onRestart; onStop unbinds, so each stop is matched by one
        // earlier bind.
        bindService(Intent(this, WifiService::class.java), serviceConnection, BIND_IMPORTANT)

        setContentView(R.layout.activity_choose_your_wifi)
        // Sorts whatever networks the session already holds before the first adapter reads them.
        filterNetworks()

        progressBar = findViewById(R.id.loading_container)

        findViewById<ImageButton>(R.id.back_button)?.setOnClickListener {
            @Suppress("DEPRECATION")
            onBackPressed()
        }

        // Adapter listing the networks the grill can see
        findViewById<RecyclerView>(R.id.connections_container)?.apply {
            // This adapter shows names and signal icons but sets no click handler; the
            // loadNetworks call below replaces it with one that does.
            adapter = object : RecyclerView.Adapter<WifiConnectionsViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiConnectionsViewHolder {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.choose_your_wifi_list_item, parent, false)
                    return WifiConnectionsViewHolder(view)
                }

                override fun onBindViewHolder(holder: WifiConnectionsViewHolder, position: Int) {
                    holder.networkName?.apply {
                        text = PairingSession.validNetworks[position]?.ssid
                        // A failing fromValue shows the TOO_WEAK icon instead of breaking the
                        // bind.
                        val rssiState = try {
                            RssiLevel.fromValue(PairingSession.validNetworks[position]?.rssi ?: -199)
                        }
                        catch (err: Exception) { RssiLevel.TOO_WEAK }

                        ContextCompat.getDrawable(applicationContext, rssiState.drawableResId)?.apply {
                            // setCompoundDrawables uses the bounds exactly as set, so they must be
                            // given before the drawable is attached; a missing drawable leaves the
                            // end slot empty.
                            setBounds(0, 0, 23.dpToPx, 17.dpToPx)
                        }.also { drawable ->
                            setCompoundDrawables(
                                    null, null, drawable, null
                            )
                        }

                    }
                }

                override fun getItemCount(): Int {
                    return PairingSession.validNetworks.size
                }
            }
            layoutManager = LinearLayoutManager(applicationContext)
        }

        findViewById<FrameLayout>(R.id.where_is_my_network)?.setOnClickListener {
            WhereIsMyNetworkDialog(this).apply {
                // stretch the bottom sheet to fill its parent
                findViewById<View>(R.id.design_bottom_sheet)?.apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            }.show()
        }

        // Installs the clickable adapter over the one set above. The spinner is hidden because
        // this list comes from the session, not from a fetch.
        loadNetworks()
        hideSpinner()

        refresh = findViewById(R.id.network_refresh)
        refresh?.let { refresh ->
            refresh.setOnClickListener {
                // Clearing the session list and reloading empties the visible list while the new
                // scan runs.
                PairingSession.validNetworks = arrayOf()
                loadNetworks()
                showSpinner()

                // The HTTP call blocks, so it runs on a background executor and not on the UI
                // thread.
                BackgroundExecutors.createExecutor().execute {
                    refreshNetworks()

                    // One second after refreshNetworks returns, this one-shot timer cancels
                    // itself, hides the spinner and rebuilds the adapter on the UI thread.
                    // hideSpinner posts to the UI thread itself, so it can be called from the
                    // timer thread.
                    val timer = Timer()
                    timer.schedule(object: TimerTask() {
                        override fun run() {
                            timer.cancel()
                            this@ChooseHomeWifiFromListActivity.hideSpinner()
                            this@ChooseHomeWifiFromListActivity.runOnUiThread {
                                this@ChooseHomeWifiFromListActivity.loadNetworks()
                            }
                        }
                    }, 1000)
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Matches the bind from onCreate or onRestart, so the service is never left bound while
        // the screen is stopped.
        unbindService(serviceConnection)
    }

    override fun onRestart() {
        super.onRestart()
        bindService(Intent(this, WifiService::class.java), serviceConnection, BIND_IMPORTANT)
    }

    /**
     * Both spinner helpers post to the UI thread, so they can be called from the executor or the
     * timer thread.
     */
    private fun showSpinner() {
        runOnUiThread { progressBar?.visibility = View.VISIBLE }
    }

    fun hideSpinner() {
        runOnUiThread { progressBar?.visibility = View.GONE }
    }

    fun loadNetworks() {
        // Adapter listing the networks; tapping one selects it as the home network
        findViewById<RecyclerView>(R.id.connections_container)?.apply {
            adapter = object : RecyclerView.Adapter<WifiConnectionsViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiConnectionsViewHolder {
                    val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.choose_your_wifi_list_item, parent, false)
                    return WifiConnectionsViewHolder(view)
                }

                override fun onBindViewHolder(holder: WifiConnectionsViewHolder, position: Int) {
                    // The SSID is captured when the row is bound; the click handler below reads
                    // the entry again by position.
                    val ssid = PairingSession.validNetworks[position]?.ssid

                    holder.networkName?.apply {
                        text = ssid
                        val rssiState = try {
                            RssiLevel.fromValue(PairingSession.validNetworks[position]?.rssi ?: -199)
                        }
                        catch (err: Exception) { RssiLevel.TOO_WEAK }

                        ContextCompat.getDrawable(applicationContext, rssiState.drawableResId)?.apply {
                            setBounds(0, 0, 22.dpToPx, 16.dpToPx)
                        }.also { drawable ->
                            setCompoundDrawables(
                                null, null, drawable, null
                            )
                        }
                    }

                    holder.itemView.apply {
                        setOnClickListener {
                            val selectedNetwork = PairingSession.validNetworks[position]
                            // A missing entry falls back to -99 both for the strength check and
                            // for the stored grillWifiStrength.
                            val rssi = selectedNetwork?.rssi ?: -99

                            // Stores the choice for later pairing screens. A null SSID becomes an
                            // empty string, and securityType is written only when an entry exists;
                            // otherwise the session keeps its earlier value.
                            PairingSession.also {
                                it.homeWifiSsid = ssid ?: ""
                                it.grillWifiStrength = rssi
                                selectedNetwork?.also { network ->
                                    it.securityType = WifiSecurityType.at(network.securityType)
                                }
                            }

                            // Readings below RssiLevel.WEAK.value go to the weak-signal screen,
                            // and all others go straight to ConnectToGrillActivity. Either way
                            // this screen finishes.
                            if (rssi < RssiLevel.WEAK.value) {
                                startActivity(Intent(this@ChooseHomeWifiFromListActivity, WeakWifiActivity::class.java))
                            } else {
                                startActivity(Intent(this@ChooseHomeWifiFromListActivity, ConnectToGrillActivity::class.java))
                            }

                            finish()
                        }
                    }
                }

                override fun getItemCount(): Int {
                    return PairingSession.validNetworks.size
                }
            }

            layoutManager = LinearLayoutManager(applicationContext)
        }
    }

    /**
     * Asks the grill for its network scan and rebuilds PairingSession.validNetworks from the
     * reply. Nothing happens if no service or client is bound, and an IOException is logged and
     * returns early, leaving the list as the caller left it. The reply's valid_networks count
     * sizes the array, and at most that many networks entries are read. A count of 4 with 2 listed
     * leaves two null slots, which filterNetworks collapses to one.
     */
    private fun refreshNetworks() {

    val url = URL("http://grill.example/connect.html")

        wifiService?.client?.apply {
            // FORCE_NETWORK bypasses any cached response, so each refresh gets a fresh scan from
            // the grill.
            val request = ConnectToWifiGrillPresenter.getHeaders.let {
                    headers -> Request.Builder().url(url).headers(headers)
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .get().build()
            }

            val response = try { newCall(request).execute() } catch (err: IOException) {
                Timber.e(err, "Network refresh failed.")
                return
            }
            val body = response.body?.string()
            Timber.i("Found networks: $body")

        /* {
            "device_type": 1,
            "valid_networks": 4,
            "networks": [
                {
                    "ssid": "HomeNetwork (2.4)",
                    "sec_type": 6,
                    "rssi": -40,
                    "snr": 35
                }, ...
            ]
        } */

        val responseData = (body?.let {
            // A body that is missing or not valid JSON becomes an empty object, so every opt
            // lookup returns its default and the network count is 0.
            try { JSONObject(it) } catch (err: JSONException) { null }
        }) ?: JSONObject("{}")
        val connectionInformation = ConnectionInformation()
        connectionInformation.apply {
            validNetworks = responseData.optInt("valid_networks")
            deviceType = responseData.optInt("device_type")
            uuid = responseData.optString("uuid")
            provisioningStatus = responseData.optInt("provisioning_status")
        }

        // coerceAtLeast keeps a negative count from making arrayOfNulls throw.
        connectionInformation.grillNetworks = arrayOfNulls(connectionInformation.validNetworks.coerceAtLeast(0))
        @Suppress("UNCHECKED_CAST")
        PairingSession.validNetworks = connectionInformation.grillNetworks as Array<GrillNetwork>

        val networks = responseData.optJSONArray("networks") ?: JSONArray()

        if (connectionInformation.grillNetworks.size != 0) {
            for (i in 0 until minOf(networks.length(), connectionInformation.grillNetworks.size)) {
                networks.getJSONObject(i).let { network ->
                    val ssid = network.getString("ssid")
                    // Entries whose SSID is the literal "Unknown Token" are left null in their
                    // slot.
                    if (ssid != "Unknown Token") {
                        connectionInformation.grillNetworks[i] = GrillNetwork(
                            ssid = ssid, securityType = network.optInt("sec_type"),
                            rssi = network.optInt("rssi")
                        )
                    }
                }
            }
        }

        response.body?.close()
        // Sorts and dedups the new array before the timer in onCreate rebuilds the adapter.
        filterNetworks()
      }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so broadcasts are only handled while this
        // screen is in the foreground.
        unregisterReceiver(wifiUpdateReceiver)
    }

    override fun onResume() {
        super.onResume()

        // On Android 13 and later an export flag is passed; RECEIVER_NOT_EXPORTED lets only
        // broadcasts from this app reach the receiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(
                wifiUpdateReceiver,
                makeWifiUpdateIntentFilter(),
                RECEIVER_NOT_EXPORTED
            )
        } else {
            registerReceiver(wifiUpdateReceiver, makeWifiUpdateIntentFilter())
        }
    }

    /**
     * Holds the single action that the receiver's when block handles.
     */
    private fun makeWifiUpdateIntentFilter(): IntentFilter {
        return IntentFilter().apply {
            addAction("com.garrerix.wifi.ACTION_WIFI_DISCONNECTED")
        }
    }
}
