/*
 * Packs several unrelated UI actions into one zero-argument function object. The constructor
 * stores four untyped references and a kind code, and invoke switches on that code, casting each
 * reference to the type its branch expects. Kinds 4 and 5 enqueue network calls with the session
 * ID token. Kinds 9, 10 and 16 reset Compose state and fire callbacks, 14 starts a content load on
 * a view model, 15 resumes pairing once a network is up, and 17 requests missing permissions or
 * reports Bluetooth adapter state. Callers must pass references whose runtime types match the
 * kind, or the casts throw ClassCastException.
 */
package app.landing

import android.bluetooth.BluetoothManager
import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.network.foundation.model.SendCommandRequest
import com.landevo.app.network.foundation.model.ThingUpdateRequest
import com.landevo.app.util.Preferences
import app.dispatch.MultiRoleHandler
import com.landevo.app.grill.pairing.model.ControllerType
import app.network.foundation.FoundationApi
import androidx.compose.ui.platform.SoftwareKeyboardController as SoftKeyboard
import androidx.compose.ui.platform.SoftwareKeyboardController as SoftKeyboardImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import networkcallback.ResultCallback
import app.grill.pairing.PairingViewModel
import app.browse.ContentAction
import app.browse.loadZendaTra
import app.browse.FollowingLoader
import app.browse.SeeAllViewModel
import timber.log.Timber
import java.util.ArrayList
import java.util.UUID

// Roles 1, 2, 3, 6, 7, 8, 11, 12, 18, 19 (Apollo cache reader and SQL cache, WorkManager foreground processor, Braze internals, Material3 bottom-sheet, YouTube player and Compose infinite-transition internals) are left out: the served libraries run their own.
// Roles 0, 13 and the default role (landing launch, search submit, MQTT setup success) are left out: nothing constructs them and they need classes that exist nowhere (LandingController, LandingState, LandingLaunchBlock, SearchFilters, runSearch, SetupCallbacks, ReadyAction).
class MultiActionTask(
    val firstRef: Any?,
    val secondRef: Any?,
    val thirdRef: Any?,
    val fourthRef: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Every branch evaluates to Unit, and an unlisted kind returns Unit without touching any
     * reference.
     */
    override fun invoke(): Any? {
        return when (kind) {

            4 -> {
                // The token is read when invoke runs, not at construction, so it reflects the
                // session at that moment.
                val token = Preferences.session.idToken
                val api = FoundationApi.api
                val body = secondRef as ThingUpdateRequest
                // The call is only built here; enqueue below runs it asynchronously, so invoke
                // returns before either callback fires.
                val call = api.updateThingName(
                    token,
                    firstRef as String,
                    body,
                )
                val onSuccess = thirdRef as () -> Unit
                val onFailure = fourthRef as (Throwable) -> Unit
                call.enqueue(ResultCallback(18, onSuccess, onFailure))
                Unit
            }

            5 -> {
                val deviceId = firstRef as String
                val callback = thirdRef as (Throwable) -> Unit

                // An empty id skips the request entirely: secondRef is never cast, onSuccess is
                // never called, and only the failure callback runs with the message below.
                if (deviceId.isNotEmpty()) {
                    val req = secondRef as SendCommandRequest
                    Timber.a.g("Sending command: $req to grill: $deviceId")
                    val token = Preferences.session.idToken
                    val task = FoundationApi.api.sendCommand(token, deviceId, req)
                    val onSuccess = fourthRef as () -> Unit
                    // The handler receives the request as well as both callbacks, and the request
                    // is logged before sending.
                    task.enqueue(MultiRoleHandler(onSuccess, callback, req, 17) as retrofit2.Callback<okhttp3.ResponseBody>)
                } else {
                    callback.invoke(Throwable("Grill UUID was empty"))
                }
                Unit
            }

            9 -> {
                val cb = thirdRef as MutableIntState
                val db = fourthRef as MutableIntState
                // Both counters are zeroed before the callbacks run, so anything those callbacks
                // read sees 0.
                cb.intValue = 0
                db.intValue = 0
                (firstRef as () -> Unit)()
                (secondRef as () -> Unit)()
                Unit
            }

            10 -> {
                val cb = thirdRef as MutableIntState
                val db = fourthRef as MutableIntState
                // The counts are captured before any callback runs; with cb at 3 and db at 7, the
                // handler gets (3, 7), then secondRef runs.
                val ca = cb.intValue
                val da = db.intValue
                val backHandler = firstRef as (Any, Any) -> Unit
                backHandler.invoke(ca, da)
                (secondRef as () -> Unit)()
                Unit
            }

            14 -> {
                val source = firstRef as ContentAction
                val viewModel = thirdRef as SeeAllViewModel
                when (source) {
                    ContentAction.CAROUSEL -> {
                        // A null id makes the carousel case a silent no-op.
                        val deviceId = secondRef as String?
                        if (deviceId != null) {
                            viewModel.requestCarousel(deviceId)
                        }
                    }
                    ContentAction.SAVED_RECIPES -> viewModel.requestSavedRecipes()
                    ContentAction.FOLLOWING -> {
                        // The loader is built from the view model and passed along with that view
                        // model's scope.
                        Hd.y_2.x(viewModel.viewModelScope, null, null, FollowingLoader(viewModel, null), 3)
                    }
                    ContentAction.GRILL_CARE -> {
                        val context = fourthRef as Context
                        // The load runs in a coroutine on the view model's scope, so it is tied to
                        // that view model's lifetime.
                        viewModel.viewModelScope.launch { viewModel.loadZendaTra(context) }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }

            15 -> {
                val app = x1_2.q()
                // A failed cast leaves cm null, caps becomes null, and the whole branch does
                // nothing.
                val cm = app.getSystemService("connectivity") as? ConnectivityManager
                val caps = cm?.getNetworkCapabilities(cm.activeNetwork)
                if (caps != null) {
                    // Transport ids 0, 1 and 3 are cellular, Wi-Fi and Ethernet in
                    // NetworkCapabilities; a network with only other transports does not qualify.
                    val cellular = caps.hasTransport(0)
                    val wifi = caps.hasTransport(1)
                    val eth = caps.hasTransport(3)
                    // The flag in firstRef is cleared whenever a qualifying network exists, even
                    // when no controller type is pending.
                    if (cellular || wifi || eth) {
                        (firstRef as MutableState<Boolean>).value = false
                        val cb = secondRef as MutableState<ControllerType?>
                        val detected = cb.value
                        if (detected != null) {
                            // Clearing the pending type first means a later invocation will not
                            // start pairing for the same type again.
                            cb.value = null
                            val pairing = thirdRef as PairingViewModel
                            pairing.startPairing(detected)
                            val reporter = fourthRef as (Any) -> Unit
                            reporter.invoke(detected)
                        }
                    }
                }
                Unit
            }

            16 -> {
                val showSpinner = thirdRef as MutableState<Boolean>
                val bt = fourthRef as MutableState<Any?>
                // Both states are reset before either callback runs.
                showSpinner.value = false
                bt.value = null
                // A non-null firstRef runs alone; only when it is null does secondRef run.
                val onOk = firstRef as (() -> Unit)?
                if (onOk != null) {
                    onOk.invoke()
                } else {
                    (secondRef as () -> Unit).invoke()
                }
                Unit
            }

            17 -> {
                val app = firstRef as Context
                val required = ArrayList<String>()
                // From API 31 the scan and connect runtime permissions are checked as well; for
                // example, on API 33 with nothing granted the array gets three entries, and below
                // 31 it gets at most one.
                if (Build.VERSION.SDK_INT >= 31) {
                    // 0 is PERMISSION_GRANTED, so any other result marks the permission as
                    // missing.
                    if (ContextCompat.checkSelfPermission(
                            app,
                            "android.permission.BLUETOOTH_SCAN")
                        != 0
                    ) {
                        required.add("android.permission.BLUETOOTH_SCAN")
                    }
                    if (ContextCompat.checkSelfPermission(
                            app,
                            "android.permission.BLUETOOTH_CONNECT",)
                        != 0
                    ) {
                        required.add("android.permission.BLUETOOTH_CONNECT")
                    }
                }
                if (
                    ContextCompat.checkSelfPermission(
                        app, "android.permission.ACCESS_FINE_LOCATION")
                    != 0
                ) {
                    required.add("android.permission.ACCESS_FINE_LOCATION")
                }

                // When something is missing, only the launcher runs; the adapter check and both
                // state callbacks are skipped for this invocation.
                if (!required.isEmpty()) {
                    val permissions = required.toTypedArray()
                    val launcher = secondRef as ActivityResultLauncher<Array<String>>
                    launcher.launch(permissions)
                } else {
                    // A missing BluetoothManager or adapter is handled like a disabled adapter and
                    // leads to fourthRef.
                    val bm = app.getSystemService(BluetoothManager::class.java)
                    val adapter = bm?.adapter
                    if (adapter != null && adapter.isEnabled) {
                        (thirdRef as (() -> Unit)).invoke()
                    } else {
                        (fourthRef as (() -> Unit)).invoke()
                    }
                }
                Unit
            }

            else -> Unit
        }
    }
}
