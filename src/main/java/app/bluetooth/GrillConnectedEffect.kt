package app.bluetooth

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.I_2
import androidx.lifecycle.viewModelScope
import app.grill.pairing.PairingViewModel
import app.pairing.actions.ServiceBindingEffect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * While the search screen is shown (role 0): the BLE service is bound for the grill connection, and
 * once the grill's GATT link is up onGrillConnected runs. Disposing stops the wait and releases what
 * the binding returned.
 */
class GrillConnectedEffect(
    private val viewModel: PairingViewModel,
    private val onGrillConnected: () -> Unit,
    private val role: Int
) : (DisposableEffectScope) -> Any? {
    override fun invoke(scope: DisposableEffectScope): Any? {
        val binding = ServiceBindingEffect(true, viewModel, 0).invoke(scope) as I_2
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
