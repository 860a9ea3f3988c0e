package app.bluetooth

import android.companion.CompanionDeviceManager
import android.os.Build
import androidx.lifecycle.viewModelScope
import app.grill.pairing.PairingViewModel
import app.grill.pairing.startPairingScan
import kotlinx.coroutines.launch

/**
 * Starts (or restarts) the grill search: asks the companion device manager for a grill nearby. Without
 * a manager (no activity) or below API 26 nothing happens.
 */
class StartAssociationAction(
    private val deviceManager: CompanionDeviceManager?,
    private val viewModel: PairingViewModel
) : () -> Unit {
    override fun invoke() {
        val manager = deviceManager ?: return
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        viewModel.setBluetoothScanning(true)
        viewModel.viewModelScope.launch { startPairingScan(manager, viewModel) }
    }
}
