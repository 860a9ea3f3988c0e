/*
 * Lets the user pick, over Bluetooth LE, which home Wi‑Fi network the grill should join, and can
 * ask the grill to rescan for networks. The network list lives in
 * PairingSession.validBleGrillNetworks; onCreate sorts it and removes repeated names, the adapter
 * reads it directly, and onScanComplete rewrites it after each rescan. A rescan runs in order:
 * askGrillToRescanWifiNetworks clears the list and sends the rescan write, the write broadcast
 * schedules the read, read broadcasts feed bleWifiScan, and onScanComplete refreshes the view.
 * Picking a row stores the choice in PairingSession and opens the next step.
 */
package com.landevo.app.grill.pairing.c_grill_to_internet.choose_wifi

import com.landevo.app.grill.pairing.isRunning
import com.landevo.app.grill.pairing.bluetoothGatt
import com.landevo.app.grill.pairing.blePrimaryService
import app.pairing.callbacks.BluetoothLeBinder
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.ServiceConnection
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.landevo.app.R
import com.landevo.app.content_search.viewholder.WifiConnectionsViewHolder
import com.landevo.app.grill.pairing.BluetoothLeService
import com.landevo.app.grill.pairing.b_phone_to_grill.bluetooth.BleWifiScan
import com.landevo.app.grill.pairing.c_grill_to_internet.CheckpointActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill.ConnectToGrillActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.connect_to_grill.WeakWifiActivity
import com.landevo.app.grill.pairing.c_grill_to_internet.where_is_my_network.WhereIsMyNetworkDialog
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.grill.pairing.model.YosBleCharKeys

import java.util.UUID

import kotlin.ReplaceWith

import timber.log.Timber

class ChooseBleGrillWifiActivity : BleWifiScan() {
    /**
     * Shown while a rescan is in progress and hidden again in onScanComplete.
     */
    private var loadingIndicator: View? = null
    private var wifiList: RecyclerView? = null
    private var refresh: TextView? = null
    private var bluetoothService: BluetoothLeService? = null
    /**
     * Set on the first rescan-write broadcast and cleared in onScanComplete, so repeated write
     * broadcasts start only one delayed read per rescan.
     */
    private var isRescanWritten: Boolean = false
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName, binder: IBinder) {
            bluetoothService = (binder as BluetoothLeBinder).service
            bluetoothService?.let { bls ->
                if (!bls.isRunning) {
                    Timber.i("ChooseBleGrillWifiActivity - Bluetooth was disconnected")
                    showGrillHasDisappearedDialog()
                    finish()
                } else {
                    // The rescan path later searches this primary service for the
                    // valid-network-count characteristic.
                    blePrimaryService = bls.blePrimaryService
                }
            }
        }

        override fun onServiceDisconnected(componentName: ComponentName) {
            bluetoothService = null
        }
    }
    private val gattUpdateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                "com.garrerix.bluetooth.le.ACTION_GATT_DISCONNECTED" -> {
                    showGrillHasDisappearedDialog()
                }
                "com.garrerix.bluetooth.le.ACTION_GATT_READ" -> {
                    bluetoothService?.bluetoothGatt?.let {
                        // Expects each read broadcast to carry a "tag" UUID string and a "data"
                        // byte array; bleWifiScan calls onScanComplete when it finishes.
                        bleWifiScan(it, UUID.fromString(intent.getStringExtra("tag")), intent.getByteArrayExtra("data")!!) {
                            onScanComplete()
                        }
                    }
                }
                "com.garrerix.bluetooth.le.ACTION_GATT_WRITE" -> {
                    // Only the write to the rescan characteristic matters here; other write
                    // broadcasts are ignored.
                    if (UUID.fromString(intent.getStringExtra("tag")) == YosBleCharKeys.writeRescanNetworks) {
                        if (!isRescanWritten) {
                            isRescanWritten = true
                            // Give the grill a moment to finish rescanning before reading the results
                            Handler(Looper.getMainLooper()).postDelayed({
                                // The read starts only if the primary service exposes
                                // readValidNetworkCount and a GATT connection is still present
                                // when the 1000 ms delay ends.
                                blePrimaryService?.characteristics?.find {
                                    it.uuid == YosBleCharKeys.readValidNetworkCount
                                }?.let {
                                    bluetoothService?.bluetoothGatt?.run {
                                        startBleWifiScan(this) {
                                            onScanComplete()
                                        }
                                    }
                                }
                            }, 1000)
                        }
                    }
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // BIND_IMPORTANT binding; bluetoothService stays null until onServiceConnected runs.
        bindService(Intent(this, BluetoothLeService::class.java), serviceConnection, Context.BIND_IMPORTANT)
        setContentView(R.layout.activity_choose_your_wifi)
        loadingIndicator = findViewById(R.id.loading_container)
        wifiList = findViewById(R.id.connections_container)
        val uniqueNetworks = HashSet<String>()
        // Ranks AMAZING first and TOO_WEAK last, and sortedWith is stable, so networks of equal
        // level keep their order. HashSet.add returns false for a name it has already seen, so the
        // filter keeps only the strongest entry per name. Example: [Home WEAK, Home AMAZING, Cafe
        // GOOD] sorts to [Home AMAZING, Cafe GOOD, Home WEAK] and filters to [Home AMAZING, Cafe
        // GOOD].
        val filteredNetworks = PairingSession.validBleGrillNetworks.sortedWith(
            compareBy {
                when (it.rssi) {
                    RssiLevel.TOO_WEAK -> 5
                    RssiLevel.WEAK -> 4
                    RssiLevel.GOOD -> 3
                    RssiLevel.VERY_GOOD -> 2
                    RssiLevel.AMAZING -> 1
                }
            }
        ).filter { grillNetwork ->
            uniqueNetworks.add(grillNetwork.name)
        }
        // The adapter reads PairingSession on every call, so replacing this list is how the view
        // gets new data.
        PairingSession.validBleGrillNetworks = ArrayList(filteredNetworks)
        wifiList?.run {
            layoutManager = LinearLayoutManager(this@ChooseBleGrillWifiActivity)
            adapter = object : RecyclerView.Adapter<WifiConnectionsViewHolder>() {
                override fun getItemCount(): Int {
                    return PairingSession.validBleGrillNetworks.size
                }

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WifiConnectionsViewHolder {
                    return WifiConnectionsViewHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.choose_your_wifi_list_item, parent, false
                        )
                    )
                }

                override fun onBindViewHolder(holder: WifiConnectionsViewHolder, position: Int) {
                    PairingSession.validBleGrillNetworks[position].let { foundNetwork ->
                        val name = foundNetwork.name
                        holder.networkName?.text = name
                        holder.signalStrengthIcon?.run {
                            setImageResource(foundNetwork.rssi.drawableResId)
                            visibility = View.VISIBLE
                        }
                        // Stores SSID, strength and security type in PairingSession for the
                        // following screens, then finishes so this screen is not left on the back
                        // stack.
                        holder.itemView.setOnClickListener {
                            val strength = foundNetwork.rssi.value
                            PairingSession.homeWifiSsid = name
                            PairingSession.grillWifiStrength = strength
                            PairingSession.securityType = foundNetwork.securityType
                            Timber.i("Network $name selected with a rssi of ${strength}")

                            // A network whose rssi value is below RssiLevel.WEAK's value goes to
                            // the weak-Wi‑Fi screen first.
                            if (strength < RssiLevel.WEAK.value) {
                                startActivity(Intent(this@ChooseBleGrillWifiActivity, WeakWifiActivity::class.java))
                            } else {
                                startActivity(Intent(this@ChooseBleGrillWifiActivity, ConnectToGrillActivity::class.java))
                            }
                            finish()
                        }
                    }
                }
            }
        }

        findViewById<ImageButton>(R.id.back_button)?.setOnClickListener {
            onBackPressed()
        }

        refresh = findViewById(R.id.network_refresh)

        refresh?.setOnClickListener {
            Timber.i("Rescan wifi networks requested by user")
            loadingIndicator?.run {  visibility = View.VISIBLE }
            // The loading indicator stays visible until onScanComplete hides it.
            askGrillToRescanWifiNetworks()
        }
        findViewById<FrameLayout>(R.id.where_is_my_network)?.setOnClickListener {
            val bsd = WhereIsMyNetworkDialog(this)
            // Stretches the bottom sheet to fill its parent before it is shown.
            bsd.findViewById<View>(R.id.design_bottom_sheet)?.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            bsd.show()
        }

        // The initial list comes from PairingSession and is already filled, so no loading state is
        // needed on open.
        loadingIndicator?.run {  visibility = View.GONE }
    }


    override fun onResume() {
        super.onResume()

        // On Android 13 and later a receiver must declare whether it is exported. It is registered
        // as not exported, so only broadcasts from this app reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(gattUpdateReceiver, makeGattUpdateIntentFilter(), RECEIVER_NOT_EXPORTED)
        } else @Suppress("UnspecifiedRegisterReceiverFlag")
        registerReceiver(gattUpdateReceiver, makeGattUpdateIntentFilter())
    }

    /**
     * The receiver is registered only between onResume and onPause, so GATT broadcasts arriving
     * while the screen is paused are not handled.
     */
    override fun onPause() {
        super.onPause()
        unregisterReceiver(gattUpdateReceiver)
    }

    @Deprecated("Deprecated in Java", ReplaceWith("stuff"))
    override fun onBackPressed() {
        super.onBackPressed()
        // Clears this screen's pairing data before returning to the checkpoint screen, so a later
        // visit starts fresh.
        PairingSession.clearChooseBleGrillWifiData()
        startActivity(Intent(this, CheckpointActivity::class.java))
        finish()
    }

    fun onScanComplete() {
        // Called from broadcast and scan callbacks, so view updates are posted to the UI thread.
        runOnUiThread {
            isRescanWritten = false
            loadingIndicator?.run {  visibility = View.GONE }
            // Drops entries with empty names and orders the rest by rssi value, strongest first,
            // before the adapter is told everything changed.
            val filteredNetworks = PairingSession.validBleGrillNetworks.filter {
                it.name.isNotEmpty()
            }.sortedByDescending {
                it.rssi.value
            }
            PairingSession.validBleGrillNetworks = ArrayList(filteredNetworks)
            wifiList?.adapter?.notifyDataSetChanged()
        }
    }

    private fun askGrillToRescanWifiNetworks() {
        // Empties the list first so the coming scan results rebuild it from nothing.
        PairingSession.validBleGrillNetworks = ArrayList()
        // The rescan write is sent through checkConnection; its write broadcast then drives the
        // delayed read in gattUpdateReceiver.
        checkConnection {
            bluetoothService?.bluetoothGatt?.run {
                sendRescan(this)
            }
        }
    }

    /**
     * These three actions are exactly the ones gattUpdateReceiver handles.
     */
    private fun makeGattUpdateIntentFilter(): IntentFilter {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_DISCONNECTED")
        intentFilter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_READ")
        intentFilter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_WRITE")
        return intentFilter
    }
}
