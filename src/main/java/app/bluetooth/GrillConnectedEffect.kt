package app.bluetooth

import android.content.IntentFilter
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.I_2
import androidx.lifecycle.viewModelScope
import app.grill.pairing.PairingViewModel
import app.pairing.actions.ServiceBindingEffect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * While the search screen is shown (role 0): the BLE service is bound for the grill connection, its
 * receiver also hears the link's connection broadcasts, and once the grill's GATT link is up
 * onGrillConnected runs. Disposing stops the wait and releases what the binding returned.
 */
class GrillConnectedEffect(
    private val viewModel: PairingViewModel,
    private val onGrillConnected: () -> Unit,
    private val role: Int
) : (DisposableEffectScope) -> Any? {
    override fun invoke(scope: DisposableEffectScope): Any? {
        val binding = ServiceBindingEffect(true, viewModel, 0).invoke(scope) as I_2
        // The binding's receiver hears only disconnect, write and read; the search also needs the
        // connected, running and bond broadcasts that the same receiver handles.
        val filter = IntentFilter()
        for (action in listOf("CONNECTED", "DISCONNECTED", "BOND_ISSUE", "RUNNING", "WRITE", "READ")) {
            filter.addAction("com.garrerix.bluetooth.le.ACTION_GATT_$action")
        }
        viewModel.bluetoothHelper.registerReceiver(viewModel.bluetoothHelper.modeTwoReceiver, filter)
        val job = viewModel.viewModelScope.launch {
            viewModel.bluetoothUiState.first { it.isGattConnected }
            onGrillConnected()
        }
        return object : I_2 {
            override fun dispose() {
                job.cancel()
                binding.dispose()
            }
        }
    }
}
