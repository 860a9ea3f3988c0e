/*
 * Serves as a disposable effect body that binds the pairing services for the current mode. With
 * eventId 0 and useBle true, it starts and binds the Bluetooth LE service and registers for GATT
 * broadcasts; with useBle false, it does the same for the Wi-Fi service. Any other eventId binds
 * Wi-Fi through bindWifiService, and only when useBle is true. Each path returns a
 * WifiServiceDisposable built from useBle, the view model and its own code.
 */
package app.pairing.actions

import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.DisposableEffectScope
import com.landevo.app.grill.pairing.BluetoothLeService
import com.landevo.app.grill.pairing.WifiService
import app.grill.pairing.PairingViewModel
import pairing2.ConnectionMode
import pairing2.ServiceMode
import timber.log.Timber

class ServiceBindingEffect(private val useBle: Boolean, private val viewModel: PairingViewModel, private val eventId: Int) : (DisposableEffectScope) -> Any? {

    override fun invoke(scope: DisposableEffectScope): Any? {
        return when (eventId) {
            0 -> {
                val viewModel = this.viewModel
                val useBle = this.useBle
                if (useBle) {
                    // Handler 0 is installed before binding; that PairingEventHandler branch wires
                    // the BLE helper to the service.
                    val handler = PairingEventHandler(viewModel, 0)
                    val bluetoothHelper = viewModel.bluetoothHelper
                    bluetoothHelper.eventHandler = handler
                    bluetoothHelper.scanState = ConnectionMode.CONNECTION
                    val context = bluetoothHelper.application
                    val intent = Intent(context, BluetoothLeService::class.java)
                    context.startService(intent)
                    val serviceConnection = bluetoothHelper.modeTwoConnection
                    // The connection is stored before bindService, so the non-null assertion
                    // holds.
                    bluetoothHelper.serviceConnection = serviceConnection
                    context.bindService(intent, bluetoothHelper.serviceConnection!!, 64)
                    val filter = IntentFilter()
                    filter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_DISCONNECTED")
                    filter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_WRITE")
                    filter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_READ")
                    // modeOneReceiver receives the GATT disconnected, write and read actions.
                    bluetoothHelper.registerReceiver(bluetoothHelper.modeOneReceiver, filter)
                    Timber.a.a("BLE service bound for connection")
                } else {
                    // Handler 1 is installed before binding; that branch calls
                    // onWifiServiceConnected.
                    val handler = PairingEventHandler(viewModel, 1)
                    val wifiHelper = viewModel.wifiConnectionManager
                    wifiHelper.sessionCallback = handler
                    wifiHelper.wifiMode = ServiceMode.CONNECTION
                    val context = wifiHelper.application
                    val intent = Intent(context, WifiService::class.java)
                    context.startService(intent)
                    val serviceConnection = wifiHelper.locationCallback
                    wifiHelper.connection = serviceConnection
                    context.bindService(intent, wifiHelper.connection!!, 64)
                    val filter = IntentFilter()
                    filter.addAction("com.garrerix.wifi.ACTION_WIFI_RECONNECT_HOME")
                    filter.addAction("com.garrerix.wifi.ACTION_WIFI_DISCONNECTED")
                    // locationReceiver hears only reconnect-home and disconnected, fewer actions
                    // than the basic Wi-Fi binding registers.
                    wifiHelper.registerReceiver(wifiHelper.locationReceiver, filter)
                    Timber.a.a("WiFi service bound for connection")
                }
                return WifiServiceDisposable(useBle, viewModel, 0)
            }
            else -> {
                val useBle = this.useBle
                val viewModel = this.viewModel
                // With useBle false nothing is bound here, and only the disposable is returned.
                if (useBle) {
                    // The networks arrive through wifiListState; the scan callback has nothing more to do.
                    val filter: () -> Unit = {}
                    viewModel.bindWifiService(filter)
                }
                return WifiServiceDisposable(useBle, viewModel, 2)
            }
        }
    }
}
