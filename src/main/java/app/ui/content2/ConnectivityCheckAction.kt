package app.ui.content2

import android.content.Context
import android.net.ConnectivityManager
import androidx.compose.runtime.MutableState
import app.grill.cache.GrillCache
import app.grill.pairing.PairingViewModel
import app.model.codes.PairingSession
import app.pairing4.ConnectingState
import app.pairing4.ErrorType
import app.pairing4.PairingError
import app.actions.ActionHolder
import com.landevo.app.GarrerixApplication
import com.landevo.app.grill.pairing.compose.state.PairingUiState
import app.compose.lambda.i2
import app.compose.lambda.j2_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One class backs three handlers. kind is fixed by the chosen constructor, and invoke casts the
 * untyped fields to match it, so each field holds what that constructor stored.
 */
class ConnectivityCheckAction private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val primary: Any,
    private val state: Any,
    private val target: Any,
    private val source: Any
) : () -> Any {

    /**
     * kind 0: the keep-warm action. target holds the prompt flag and source the scope.
     */
    constructor(
        primary: ActionHolder,
        state: MutableState<Boolean>,
        scope: CoroutineScope,
        enabled: Boolean,
        promptVisible: MutableState<Boolean>
    ) : this(
        kind = 0,
        enabled = enabled,
        primary = primary,
        state = state,
        target = promptVisible,
        source = scope
    )

    /**
     * kind 2: the password submit. enabled selects the BLE path over wifiHelper.
     */
    constructor(
        enabled: Boolean,
        viewModel: PairingViewModel,
        context: Context,
        status: MutableState<Any?>,
        uiState: MutableState<PairingUiState>
    ) : this(
        kind = 2,
        enabled = enabled,
        primary = viewModel,
        state = status,
        target = uiState,
        source = context
    )

    /**
     * kind 1: passes all five values to i2 and returns its result.
     */
    constructor(
        enabled: Boolean,
        firstAction: () -> Any?,
        secondAction: () -> Any?,
        stateHolder: j2_2,
        onValueChange: (Any?) -> Any?
    ) : this(
        kind = 1,
        enabled = enabled,
        primary = firstAction,
        state = secondAction,
        target = stateHolder,
        source = onValueChange
    )

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val holder = primary as ActionHolder
                val isRunning = state as MutableState<Boolean>
                val scope = source as CoroutineScope
                holder.click()
                isRunning.value = true
                // The reset is launched before the branch, so it runs whether keep warm toggles or
                // the prompt opens.
                scope.launch { DelayedFlagReset(isRunning) }
                if (enabled) {
                    GrillCache.toggleKeepWarm()
                } else {
                    (target as MutableState<Boolean>).value = true
                }
                return Unit
            }
            1 -> {
                return i2(
                    enabled,
                    primary as () -> Any?,
                    state as () -> Any?,
                    target as j2_2,
                    source as (Any?) -> Any?
                )
            }
            else -> {
                val errorState = state as MutableState<Any?>
                // Only the BLE path checks the network. With no active network, or none of the
                // listed transports, it sets NO_INTERNET and returns before the password is
                // stored.
                if (enabled) {
                    val cm = GarrerixApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                    val nc = cm?.getNetworkCapabilities(cm.activeNetwork)
                    // Transports 0, 1 and 3: cellular, Wi-Fi and ethernet.
                    if (nc == null || !(nc.hasTransport(0) || nc.hasTransport(1) || nc.hasTransport(3))) {
                        errorState.value = PairingError(ErrorType.NO_INTERNET)
                        return Unit
                    }
                }
                val vm = primary as PairingViewModel
                val password = (vm.uiState.value as PairingUiState).passwordInput.value
                // The password is stored and earlier failure flags are reset before any pairing
                // starts.
                PairingSession.password = password
                PairingSession.passwordFailed = false
                vm.setPasswordError(false)
                val uiState = target as MutableState<PairingUiState>
                val message = (source as Context).getString(2132017312, uiState.value.ssid)
                // The same state carries both errors and progress. It now holds ConnectingState
                // with the network name.
                errorState.value = ConnectingState(message)
                if (enabled) {
                    vm.startBleGrillPairing()
                } else {
                    // If wifiHelper is null, nothing is started.
                    vm.wifiHelper?.start()
                }
                return Unit
            }
        }
    }
}
