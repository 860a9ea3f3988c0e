package app.action

import K3.E_2
import K3.q_2
import android.bluetooth.BluetoothManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import com.braze.enums.DataStoreKey
import com.braze.storage.DataStoreProvider
import com.braze.storage.ServerConfigDataStoreProvider
import com.braze.storage.c2_2
import com.braze.storage.f1_2
import com.braze.storage.h2_2
import com.braze.storage.i1_2
import com.braze.storage.m2_2
import com.braze.storage.q1_2
import com.braze.storage.t1_2
import com.braze.storage.u_2
import com.braze.storage.v2_2
import com.braze.storage.x0_2
import com.braze.storage.x1_2
import com.braze.storage.y1_2
import com.braze.support.BrazeImageUtils
import com.braze.support.IntentUtils
import com.braze.support.WebContentUtils
import feature.BluetoothPairing
import java.io.File
import java.net.URL
import kotlin.jvm.internal.x_2

/** Runs one of several deferred calls, selected by [tag], on the stored [arg] and [receiver]. */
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
		0 -> DataStoreProvider.c(arg as DataStoreKey, receiver as String)
		1 -> DataStoreProvider.f(arg as DataStoreProvider, receiver as String)
		// The nullable casts here and for tag 3 accept a null receiver.
		2 -> DataStoreProvider.b(arg as DataStoreKey, receiver as Int?)
		3 -> DataStoreProvider.d(arg as DataStoreKey, receiver as Long?)
		4 -> DataStoreProvider.Companion.a(receiver as String, arg as Md.d_2)
		5 -> ServerConfigDataStoreProvider.Companion.f(arg as DataStoreKey, receiver as ArrayList<String>)
		6 -> c2_2.a(arg as Context, receiver as c2_2)
		7 -> com.braze.storage.e_2.a(arg as Context, receiver as com.braze.storage.e_2)
		8 -> f1_2.a(arg as f1_2, receiver as Set<String>)
		9 -> f1_2.a(arg as f1_2, receiver as com.braze.models.k)
		10 -> h2_2.a(arg as Context, receiver as h2_2)
		11 -> i1_2.a(arg as Context, receiver as i1_2)
		12 -> com.braze.storage.m_2.a(arg as Context, receiver as com.braze.storage.m_2)
		13 -> m2_2.a(arg as Context, receiver as m2_2)
		14 -> com.braze.storage.p_2.a(arg as LinkedHashSet<String>, receiver as Set<String>)
		15 -> com.braze.storage.p_2.a(arg as x_2, receiver as com.braze.storage.p_2)
		16 -> q1_2.a(arg as Context, receiver as q1_2)
		17 -> t1_2.a(arg as Context, receiver as t1_2)
		18 -> u_2.a(arg as Map<String, Any?>, receiver as Set<String>)
		19 -> v2_2.a(arg as Context, receiver as v2_2)
		20 -> x0_2.a(arg as Context, receiver as x0_2)
		21 -> x1_2.a(arg as Context, receiver as x1_2)
		22 -> y1_2.a(receiver as String, arg as Set<String>)
		23 -> BrazeImageUtils.b(arg as Uri, receiver as BitmapFactory.Options)
		24 -> BrazeImageUtils.t(arg as URL, receiver as BitmapFactory.Options)
		25 -> BrazeImageUtils.j(receiver as String, arg as Exception)
		26 -> IntentUtils.b(arg as ComponentName, receiver as Intent)
		27 -> WebContentUtils.j(arg as File, receiver as String)
		// Arg is passed through uncast, so any type is accepted.
		28 -> com.braze.support.delegates.a_2.a(arg, receiver as Cd.j_2)

		else -> {
			// Every tag outside 0..28 lands here and navigates. It returns Unit.
			val bluetoothPairing = BluetoothPairing.isEnabled()
			val navController = arg as E_2
			if (bluetoothPairing) {
				// Receiver must be a Context only when pairing is enabled. Arg is needed on every
				// path.
				val context = receiver as Context
				// Android 12+ needs the scan and connect permissions besides location
				val bluetoothGranted = !(Build.VERSION.SDK_INT >= 31 &&
					(K1.b_2.a(context, "android.permission.BLUETOOTH_SCAN") != 0 ||
						K1.b_2.a(context, "android.permission.BLUETOOTH_CONNECT") != 0))
				// Either fine or coarse location is enough.
				val locationGranted = K1.b_2.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0 ||
					K1.b_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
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
