package app.action

import K3.E_2
import K3.q_2
import android.bluetooth.BluetoothManager
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import com.landevo.app.remote_config.GarrerixRemoteConfig

/**
 * Runs one of several deferred calls, selected by [tag], on the stored [arg] and [receiver].
 *
 * Roles 0-28 (Braze's storage providers, image, intent and web-content utilities and a delegate: library
 * code that R8 merged in) are left out: the Braze stand-in runs its own code. The first commit's
 * PairingRoutes builds DeferredCall(4, viewModel, navController) as a one-argument device callback,
 * which this no-argument class cannot be (role 4 was Braze's DataStoreProvider); the pairing routes
 * build this class's own role with tag 29 (navController, context).
 */
class DeferredCall(@JvmField val tag: Int, @JvmField val arg: Any?, @JvmField val receiver: Any?) : () -> Any? {

	/**
	 * Only reorders arguments (receiver first, tag last) into the primary constructor.
	 */
	constructor(receiver: String, arg: Any?, tag: Int) : this(tag, arg, receiver)

	/**
	 * Casts are unchecked until invoke. Arg and receiver must match the branch for tag, or invoke
	 * throws ClassCastException rather than the constructor.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun invoke(): Any? = when (tag) {
		else -> {
			// Every tag lands here and navigates. It returns Unit.
			val bluetoothPairing = GarrerixRemoteConfig.isNewPairingEnabled()
			val navController = arg as E_2
			if (bluetoothPairing) {
				// Receiver must be a Context only when pairing is enabled. Arg is needed on every
				// path.
				val context = receiver as Context
				// Android 12+ needs the scan and connect permissions besides location
				val bluetoothGranted = !(Build.VERSION.SDK_INT >= 31 &&
					(ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_SCAN") != 0 ||
						ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") != 0))
				// Either fine or coarse location is enough.
				val locationGranted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0 ||
					ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
				// Permissions are checked before the adapter, so missing permissions route to
				// "bluetooth_permission" whatever the adapter state.
				if (bluetoothGranted && locationGranted) {
					// A missing manager or adapter routes the same way as an adapter that is
					// switched off.
					val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter
					if (adapter != null && adapter.isEnabled) {
						q_2.g(navController, "search_for_grill")
					} else {
						q_2.g(navController, "bluetooth_off")
					}
				} else {
					q_2.g(navController, "bluetooth_permission")
				}
			} else {
				q_2.g(navController, "scan_qr_code")
			}

			Unit
		}
	}
}
