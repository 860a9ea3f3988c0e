package app.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.PrimaryButton
import app.grill.pairing.PairingViewModel
import app.markdown.BodyText
import app.pairing.actions.OutlinedActionRow
import app.pairing.actions.PairingBottomSheet
import app.pairing.actions.PairingScreen
import com.landevo.app.R

/*
 * The Bluetooth steps of the pairing graph: asking for the Bluetooth and location permissions,
 * turning Bluetooth on, and searching for the grill over Bluetooth.
 */

/** The permissions a Bluetooth grill search needs on this Android version. */
private fun bluetoothPermissions(): Array<String> =
    if (Build.VERSION.SDK_INT >= 31) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

private fun hasBluetoothPermissions(context: Context): Boolean =
    bluetoothPermissions().all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

/** A missing manager or adapter counts as switched off. */
private fun isBluetoothOn(context: Context): Boolean =
    context.getSystemService(BluetoothManager::class.java)?.adapter?.isEnabled == true

/** bluetooth_permission: explains and asks for the permissions, then routes by the adapter state. */
@Composable
fun BluetoothSetupScreen(
    onPermissionGrantedBluetoothOn: () -> Unit,
    onPermissionGrantedBluetoothOff: () -> Unit,
    onPermissionDenied: () -> Unit,
    onBackClick: () -> Unit,
    onExitPairing: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val routeByAdapter = {
        if (isBluetoothOn(context)) onPermissionGrantedBluetoothOn() else onPermissionGrantedBluetoothOff()
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        // Every requested permission has to be granted; one refusal routes to the denied screen.
        if (result.values.all { it }) routeByAdapter() else onPermissionDenied()
    }
    PairingScreen(
        onBackClick = onBackClick,
        onExitPairing = onExitPairing,
        modifier = modifier,
        headerTitle = stringResource(R.string.pairing_permission_title),
        body = stringResource(R.string.pairing_permission_rationale),
        bottomBar = {
            PrimaryButton(
                text = stringResource(R.string.pairing_continue_button),
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    if (hasBluetoothPermissions(context)) routeByAdapter() else launcher.launch(bluetoothPermissions())
                },
            )
        },
    ) {
        BodyText(stringResource(R.string.pairing_location_permission_description))
    }
}

/** bluetooth_off: asks the system to turn Bluetooth on. */
@Composable
fun BluetoothScanScreen(
    onBluetoothEnabled: () -> Unit,
    onBluetoothDenied: () -> Unit,
    onBackClick: () -> Unit,
    onExitPairing: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // The adapter is asked again rather than trusting the result code.
        if (isBluetoothOn(context)) onBluetoothEnabled() else onBluetoothDenied()
    }
    PairingScreen(
        onBackClick = onBackClick,
        onExitPairing = onExitPairing,
        modifier = modifier,
        headerTitle = stringResource(R.string.pairing_bluetooth_disabled_title),
        body = stringResource(R.string.bluetooth_disabled_body),
        bottomBar = {
            PrimaryButton(
                text = stringResource(R.string.pairing_continue_button),
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    if (isBluetoothOn(context)) onBluetoothEnabled()
                    else launcher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
                },
            )
        },
    ) {
        BodyText(stringResource(R.string.pairing_enable_bluetooth_description))
    }
}

/** user_denied_bluetooth: the permissions were refused; they can be granted from the app settings. */
@Composable
fun BluetoothPermissionScreen(
    onPermissionsGranted: () -> Unit,
    onBluetoothOff: () -> Unit,
    onBackClick: () -> Unit,
    onExitPairing: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    PairingScreen(
        onBackClick = onBackClick,
        onExitPairing = onExitPairing,
        modifier = modifier,
        headerTitle = stringResource(R.string.pairing_permission_title),
        body = stringResource(R.string.location_permissions_needed),
        bottomBar = {
            PrimaryButton(
                text = stringResource(R.string.pairing_continue_button),
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    // Granted in the meantime: go on by the adapter state. Otherwise open the
                    // app's settings page, where the permissions can be granted.
                    if (hasBluetoothPermissions(context)) {
                        if (isBluetoothOn(context)) onPermissionsGranted() else onBluetoothOff()
                    } else {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    }
                },
            )
        },
    ) {
        BodyText(stringResource(R.string.pairing_permission_rationale))
    }
}

/** search_for_grill: connects to the grill over Bluetooth and moves on once it is connected. */
@Composable
fun BluetoothDevicesScreen(
    onGrillConnected: () -> Unit,
    onPermissionDenied: () -> Unit,
    onCancel: () -> Unit,
    onBackClick: () -> Unit,
    onWhereIsMyGrillClick: () -> Unit,
    onExitPairing: (() -> Unit)?,
    modifier: Modifier = Modifier,
    viewModel: PairingViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity),
) {
    val context = LocalContext.current
    val connection = viewModel.connectionUiState.collectAsState().value
    // The search starts once on entry; without the permissions it goes to the denied screen.
    LaunchedEffect(Unit) {
        if (hasBluetoothPermissions(context)) viewModel.startBleGrillPairing() else onPermissionDenied()
    }
    LaunchedEffect(connection.bleConnectionState.isConnected) {
        if (connection.bleConnectionState.isConnected) onGrillConnected()
    }
    PairingScreen(
        onBackClick = onBackClick,
        onExitPairing = onExitPairing,
        modifier = modifier,
        headerTitle = stringResource(R.string.pairing_step_searching),
        body = stringResource(R.string.pairing_bluetooth_summary),
        bottomBar = {
            PrimaryButton(
                text = stringResource(R.string.cancel),
                modifier = Modifier.fillMaxWidth(),
                onClick = onCancel,
                secondary = true,
            )
        },
    ) {
        CircularProgressIndicator()
        Spacer(Modifier.height(24.dp))
        OutlinedActionRow(stringResource(R.string.how_to_pair_your_grill), onWhereIsMyGrillClick)
    }
}

/** The "how to pair" sheet of the grill search. */
@Composable
fun BluetoothDialog(
    visible: Boolean,
    onDismiss: () -> Unit,
    onHowToPairClick: () -> Unit,
) {
    PairingBottomSheet(
        visible = visible,
        title = stringResource(R.string.how_to_pair_your_grill),
        onDismiss = onDismiss,
    ) {
        Column {
            BodyText(stringResource(R.string.pairing_help_text_1))
            Spacer(Modifier.height(12.dp))
            BodyText(stringResource(R.string.pairing_help_text_2))
            Spacer(Modifier.height(24.dp))
            PrimaryButton(
                text = stringResource(R.string.pairing_how_to_pair),
                modifier = Modifier.fillMaxWidth(),
                onClick = onHowToPairClick,
            )
        }
    }
}
