/*
 * Single-argument function whose kind, fixed at construction, selects one of four effects. Kind 1
 * adds a lifecycle observer and returns a disposer holding it. Kinds 0 and 2 write semantics
 * properties onto the receiver passed in. Kind 3 either starts and binds BluetoothLeService itself
 * or asks the controller to bind, then returns a disposable. payload and callback are cast
 * differently for each kind, so a wrong type throws ClassCastException, and any kind outside 0 to
 * 3 throws IllegalArgumentException.
 */
package app.ui.pairing

import pairing2.ServiceMode as PairingMode
import app.pairing.actions.WifiServiceDisposable
import app.pairing.LifecycleDisposer
import app.pairing2.ActionRunner
import app.grill.pairing.PairingViewModel as WifiPairingController
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.google.android.gms.internal.measurement.F1_2
import com.journeyapps.barcodescanner.BarcodeView
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.landevo.app.grill.pairing.BluetoothLeService
import app.compose.lambda.DismissContinuationHolder
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/*
 * Removed role (nothing in src/main/java or stubs constructs a PairingEffectHandler): the last one (any kind past 3),
 * the factory of a ZXing barcode scanner view (DecoratedBarcodeView with its decode callbacks), whose body needs
 * R8-merged lambda roles that exist nowhere (measurement.F1_2 role 5 and clientreport.d_2 role 6, names that the
 * stand-ins use for other classes) and ZXing's IntentIntegrator (W9.a_2); the QR pairing screen uses CameraX instead.
 */
class PairingEffectHandler : (Any?) -> Any? {
    val kind: Int
    val payload: Any?
    val enabled: Boolean
    val callback: Any?

    constructor(payload: Any?, enabled: Boolean, callback: Any?, kind: Int) {
        this.kind = kind
        this.payload = payload
        this.enabled = enabled
        this.callback = callback
    }

    constructor(enabled: Boolean, payload: Any?, callback: Any?, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.payload = payload
        this.callback = callback
    }

    override fun invoke(arg: Any?): Any? = when (kind) {
        1 -> {
            val owner = payload as K3.j_2
            val items = callback as SnapshotStateList<*>
            val observer = L3.k(enabled, items, owner)
            // The observer goes on owner.entry's lifecycle, and the same owner and observer are
            // passed to the returned LifecycleDisposer.
            owner.entry.lifecycle.addObserver(observer)
            LifecycleDisposer(2, owner, observer)
        }
        2 -> {
            val repository = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            // When enabled, one extra property is set first; the action built from callback and
            // the String payload are written in every case.
            if (enabled) {
                repository.b(a1.w_2.j, a1.h_2(0))
            }
            repository.b(a1.n_2.v, a1.a_2(null, ActionRunner(callback as DismissContinuationHolder, 1)))
            a1.y_2.f(repository, payload as String)
            Unit
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val onScanCompleteListener = callback as () -> Any?
            val controller = payload as WifiPairingController
            if (enabled) {
                val wifiService = controller.wifiConnectionManager
                // scanCallback is set before the service is started and bound, and it calls the
                // listener with no arguments.
                controller.scanCallback = { onScanCompleteListener() }
                wifiService.wifiMode = PairingMode.CHOOSE_WIFI
                val applicationContext = wifiService.application
                val startIntent = Intent(applicationContext, BluetoothLeService::class.java)
                applicationContext.startService(startIntent)
                // connection is assigned first so the field matches the connection actually
                // bound.
                wifiService.connection = wifiService.sessionIdCallback
                applicationContext.bindService(startIntent, wifiService.sessionIdCallback, 64)
                // The receiver is registered for three GATT actions: disconnected, write and read.
                val filter = IntentFilter()
                filter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_DISCONNECTED")
                filter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_WRITE")
                filter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_READ")
                wifiService.registerReceiver(wifiService.sessionIdReceiver, filter)
                Timber.a.a("BLE service bound for choose wifi")
            } else {
                // When not enabled, binding is left to the controller, which is handed the same
                // listener.
                controller.bindWifiService { onScanCompleteListener() }
            }
            // enabled is passed to the returned disposable along with controller, for both paths.
            WifiServiceDisposable(enabled, controller, 1)
        }
        0 -> {
            val repository = arg as androidx.compose.ui.semantics.SemanticsPropertyReceiver
            val owner = payload as LazyState
            val scope = callback as CoroutineScope
            // enabled picks which pair of page actions is registered, variants 0 and 1 or variants
            // 2 and 3, each bound to the same owner and scope.
            if (enabled) {
                repository.b(a1.n_2.y, a1.a_2(null, PageScrollAction(owner, scope, 0)))
                repository.b(a1.n_2.A, a1.a_2(null, PageScrollAction(owner, scope, 1)))
            } else {
                repository.b(a1.n_2.z, a1.a_2(null, PageScrollAction(owner, scope, 2)))
                repository.b(a1.n_2.B, a1.a_2(null, PageScrollAction(owner, scope, 3)))
            }
            Unit
        }
        else -> throw IllegalArgumentException("kind $kind")
    }
}
