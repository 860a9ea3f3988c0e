package app.pairing.scan

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.components.PrimaryButton
import app.grill.pairing.PairingViewModel
import app.markdown.BodyText
import app.pairing.actions.OutlinedActionRow
import app.pairing.actions.PairingBottomSheet
import app.pairing.actions.PairingScreen
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.landevo.app.R
import com.landevo.app.grill.pairing.model.PairingSession

/*
 * The serial number steps of the pairing graph: choosing between scanning and typing the serial
 * number (scan_serial_landing) and scanning its barcode (scan_serial), with the sheet that shows
 * where the serial number sits.
 */

/** scan_serial_landing: scan the serial number's barcode or type it. */
@Composable
fun ScanPromptScreen(
    onScanClick: () -> Unit,
    onEnterManuallyClick: () -> Unit,
    onExitPairing: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    PairingScreen(
        onExitPairing = onExitPairing,
        modifier = modifier,
        headerTitle = stringResource(R.string.pairing_scan_title),
        body = stringResource(R.string.serial_number_caption),
        bottomBar = {
            Column {
                PrimaryButton(text = stringResource(R.string.pairing_scan_title), modifier = Modifier.fillMaxWidth(), onClick = onScanClick)
                Spacer(Modifier.height(12.dp))
                PrimaryButton(
                    text = stringResource(R.string.select_controller_manual_button),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onEnterManuallyClick,
                    secondary = true,
                )
            }
        },
    ) {
        Image(painterResource(R.drawable.ic_pairing_serial_item), stringResource(R.string.pairing_item_serial), Modifier.fillMaxWidth())
    }
}

/**
 * scan_serial: the camera reads the serial number's barcode; the first code read is handed on once.
 * Without the camera permission it is asked for, and a refusal goes to onCameraPermissionDenied.
 */
@Composable
fun BarcodeScannerEntry(
    onCodeScanned: (String) -> Unit,
    onBackClick: () -> Unit,
    onCameraPermissionDenied: () -> Unit,
    onExitPairing: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val hasCamera = remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        hasCamera.value = granted
        if (!granted) onCameraPermissionDenied()
    }
    LaunchedEffect(Unit) {
        if (!hasCamera.value) launcher.launch(Manifest.permission.CAMERA)
    }
    val scanned = remember { mutableStateOf(false) }
    val barcodeView = remember { mutableStateOf<CompoundBarcodeView?>(null) }
    // The view reads only while it is resumed; leaving the screen pauses it.
    DisposableEffect(barcodeView.value) {
        val view = barcodeView.value
        view?.resume()
        onDispose { view?.pause() }
    }
    PairingScreen(
        onBackClick = onBackClick,
        onExitPairing = onExitPairing,
        modifier = modifier,
        headerTitle = stringResource(R.string.pairing_scan_title),
        body = stringResource(R.string.serial_number_caption),
    ) {
        if (hasCamera.value) {
            AndroidView(
                factory = { viewContext ->
                    CompoundBarcodeView(viewContext).apply {
                        decodeContinuous { result ->
                            if (!scanned.value) {
                                scanned.value = true
                                onCodeScanned(result.text)
                            }
                        }
                        barcodeView.value = this
                    }
                },
                modifier = Modifier.fillMaxWidth().height(190.dp),
            )
        }
    }
}

/** Where the serial number sits on the grill. */
@Composable
fun SerialNumberHelpDialog(visible: Boolean, onDismiss: () -> Unit) {
    PairingBottomSheet(
        visible = visible,
        title = stringResource(R.string.pairing_item_serial),
        onDismiss = onDismiss,
    ) {
        BodyText(stringResource(R.string.serial_number_caption))
        Spacer(Modifier.height(16.dp))
        Image(painterResource(R.drawable.ic_pairing_serial_item), stringResource(R.string.pairing_item_serial), Modifier.fillMaxWidth())
    }
}
