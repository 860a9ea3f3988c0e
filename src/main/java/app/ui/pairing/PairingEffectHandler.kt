package app.ui.pairing

import app.ble.PairingMode
import app.pairing.actions.WifiServiceDisposable
import app.pairing.LifecycleDisposer
import app.pairing2.ActionRunner
import app.wifi.WifiPairingController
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
import app.compose.lambda.C2_2
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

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

    /**
     * Sets the same four fields as the other constructor; only the argument order differs.
     */
    constructor(enabled: Boolean, payload: Any?, callback: Any?, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.payload = payload
        this.callback = callback
    }

    /**
     * kind selects the effect. Each branch casts arg, payload and callback to its own types, so
     * callers must pass matching ones.
     */
    override fun invoke(arg: Any?): Any? = when (kind) {
        1 -> {
            val owner = payload as K3.j_2
            val items = callback as SnapshotStateList<*>
            val observer = L3.k(enabled, items, owner)
            // The returned LifecycleDisposer holds the same owner and observer registered here.
            owner.h.j.a(observer)
            LifecycleDisposer(2, owner, observer)
        }
        2 -> {
            val repository = arg as a1.A_2
            // Only enabled adds the a1.w_2.j entry. The action entry and the payload string are
            // always written.
            if (enabled) {
                repository.b(a1.w_2.j, a1.h_2(0))
            }
            repository.b(a1.n_2.v, a1.a_2(null, ActionRunner(callback as C2_2, 1)))
            a1.y_2.f(repository, payload as String)
            Unit
        }
        3 -> {
            @Suppress("UNCHECKED_CAST")
            val onScanCompleteListener = callback as () -> Any?
            val controller = payload as WifiPairingController
            if (enabled) {
                val wifiService = controller.pairingManager()
                wifiService.onScanComplete = onScanCompleteListener
                wifiService.mode = PairingMode.CHOOSE_WIFI
                val applicationContext = wifiService.context
                // Starting the service before binding keeps it alive independently of this
                // binding. Flag 64 is Context.BIND_IMPORTANT.
                val startIntent = Intent(applicationContext, BluetoothLeService::class.java)
                applicationContext.startService(startIntent)
                // activeConnection is assigned first so the field matches the connection actually
                // bound.
                wifiService.activeConnection = wifiService.connection
                applicationContext.bindService(startIntent, wifiService.activeConnection, 64)
                // The receiver gets the three GATT broadcasts: disconnected, write and read.
                val filter = IntentFilter()
                filter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_DISCONNECTED")
                filter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_WRITE")
                filter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_READ")
                wifiService.registerReceiver(wifiService.gattReceiver, filter)
                Timber.a.a("BLE service bound for choose wifi")
            } else {
                // When not enabled, the controller does the binding instead of the inline steps.
                controller.bindPairingService(onScanCompleteListener)
            }
            WifiServiceDisposable(enabled, controller, 1)
        }
        0 -> {
            val repository = arg as a1.A_2
            val owner = payload as LazyState
            val scope = callback as CoroutineScope
            // enabled picks the pair registered: actions 0 and 1 under y and A, or 2 and 3 under z
            // and B.
            if (enabled) {
                repository.b(a1.n_2.y, a1.a_2(null, PageScrollAction(owner, scope, 0)))
                repository.b(a1.n_2.A, a1.a_2(null, PageScrollAction(owner, scope, 1)))
            } else {
                repository.b(a1.n_2.z, a1.a_2(null, PageScrollAction(owner, scope, 2)))
                repository.b(a1.n_2.B, a1.a_2(null, PageScrollAction(owner, scope, 3)))
            }
            Unit
        }
        else -> {
            val context = arg as Context
            val barcodeView: DecoratedBarcodeView = CompoundBarcodeView(context)
            // A non-Activity context passes null to W9.a_2.
            barcodeView.b(W9.a_2(if (context is Activity) context else null).a())
            barcodeView.setStatusText("")
            @Suppress("UNCHECKED_CAST")
            val onResult = callback as (Any?) -> Any?
            val resultHandler = F1_2(enabled, barcodeView, onResult, 5)
            val scanner: BarcodeView = barcodeView.a
            val decodeCallback = io.sentry.clientreport.d_2(barcodeView, false, resultHandler, 6)
            // The decode mode and callback are set before h() is called.
            scanner.A = 3
            scanner.B = decodeCallback
            scanner.h()
            @Suppress("UNCHECKED_CAST")
            val component = payload as (Any?) -> Any?
            component.invoke(barcodeView)
            // payload customizes the view first, and d() runs last on the finished view.
            barcodeView.d()
            barcodeView
        }
    }
}
