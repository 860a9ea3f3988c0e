/*
 * Starts a companion-device search for BLE devices whose names match one of three prefixes.
 * Existing associations are cleared on the IO dispatcher first, with a 500 ms pause before the new
 * request. If associate succeeds, any earlier timeout job is cancelled and a new pairingTimeout
 * coroutine is launched in the view model's scope. If associate throws SecurityException, scanning
 * is switched off and the user-canceled dialog flag is raised instead of starting a timeout.
 */
package app.grill.pairing

import android.companion.AssociationRequest
import android.companion.BluetoothLeDeviceFilter
import android.companion.CompanionDeviceManager
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.regex.Pattern

@RequiresApi(Build.VERSION_CODES.O)
suspend fun startPairingScan(
    deviceManager: CompanionDeviceManager,
    viewModel: PairingViewModel
) {
    withContext(Dispatchers.IO) {
        clearDeviceAssociations(deviceManager)
    }
    delay(500)

    val request = AssociationRequest.Builder()
        .addDeviceFilter(
            BluetoothLeDeviceFilter.Builder()
                .setNamePattern(Pattern.compile("Yosemite.*"))
                .build()
        )
        .addDeviceFilter(
            BluetoothLeDeviceFilter.Builder()
                .setNamePattern(Pattern.compile("Woodridge.*"))
                .build()
        )
        .addDeviceFilter(
            BluetoothLeDeviceFilter.Builder()
                .setNamePattern(Pattern.compile("Westwood.*"))
                .build()
        )
        .apply {
            // Below API 33 the request is limited to a single device; on API 33 and above this
            // flag is not set.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                @Suppress("DEPRECATION")
                setSingleDevice(true)
            }
        }
        .build()

    try {
        deviceManager.associate(request, PairingCallback(viewModel), null)
        // Cancelling before relaunching keeps at most one timeout running when the scan is
        // restarted.
        viewModel.scanJob?.cancel(null)
        viewModel.scanJob = viewModel.viewModelScope.launch {
            pairingTimeout(viewModel)
        }
    } catch (e: SecurityException) {
        Timber.f(e, "SecurityException calling CDM associate() — missing BLUETOOTH_CONNECT?")
        viewModel.setBluetoothScanning(false)
        viewModel.bluetoothUiStateFlow.update { it.copy(showUserCanceledDialog = true) }
    }
}
