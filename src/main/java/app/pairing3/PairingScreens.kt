/*
 * Compose screens for pairing: joining the grill over Wi-Fi, asking for camera and location
 * access, a five-step manual serial entry wizard, and a QR scanner with a live camera preview. The
 * stateful screens get PairingViewModel scoped to the hosting activity, so every step works on the
 * same instance and its state. Those screens turn state fields into navigation callbacks through
 * LaunchedEffect blocks keyed on the fields, and clear one-shot fields before calling out. Both
 * permission screens set a flag, open the app's system settings page with openAppSettings, and
 * re-check the permission each time the lifecycle returns to RESUMED. The *Content functions take
 * only values and callbacks and hold no view model, so all state stays with their callers.
 */
package app.pairing3

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.Z
import app.pairing.actions.PairingEventHandler
import com.landevo.app.R
import com.landevo.app.grill.pairing.compose.state.ConnectionUiState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner as LifecycleComposeLocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.markdown.AppColors
import app.markdown.TypographyStyles.BodyText
import app.markdown.TypographyStyles.CaptionText
import app.markdown.TypographyStyles.HeadlineText
import app.markdown.TypographyStyles.CaptionText as LabelText
import app.markdown.TypographyStyles.TitleText
import java.util.Locale
import app.pairing.actions.CodeInput as CodeInputField
import pairingcomponents.PairingProgressScreen
import app.pairing.actions.PairingScreen
import pairingdialogs.ConnectionErrorDialogs
import pairingstate.ConnectionState
import app.textfield.AppTextField as PairingTextField
import app.grill.pairing.PairingViewModel
import app.grill.pairing.clearConnectionResult
import app.grill.pairing.clearSerialNumberChallenge
import app.grill.pairing.connectToGrill
import app.grill.pairing.dismissCancelDialog
import app.grill.pairing.dismissConnectionFailedDialog
import app.grill.pairing.dismissValidationErrorDialog
import app.grill.pairing.onConnectionStatusChanged
import app.grill.pairing.resumeConnection
import app.grill.pairing.startQrCodeScanning
import app.grill.pairing.stopWifiConnection

// ============================================================
// WiFi Connection Screen
// ============================================================

@Composable
fun WifiConnectionScreen(
    onConnectionSuccess: (Int) -> Unit,
    onLocationPermissionDenied: () -> Unit,
    onValidationError: () -> Unit,
    onUnableToConnectWifi: () -> Unit,
    onSerialNumberChallenge: (String) -> Unit,
    onCancel: () -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    viewModel: PairingViewModel = viewModel(LocalActivity.current as ComponentActivity)
) {
    val context = LocalContext.current
    // Reading uiState.value in composition and in effect keys makes the screen recompose, and
    // keyed effects restart, whenever the view model emits a changed ConnectionUiState.
    val uiState = viewModel.connectionUiState.collectAsState()
    // remember keeps this flag across recompositions, so the system permission dialog opens at
    // most once while this screen stays in composition; it is not saved across a configuration
    // change.
    val locationPermissionRequested = remember { mutableStateOf(false) }
    // Location access matters once the Wi-Fi service is bound: true while no location permission
    // is granted, null before the service is there.
    val wifiService = viewModel.wifiConnectionManager.service
    // Example: bound service, fine denied but coarse granted gives false, so the effect below
    // connects at once; both denied gives true and triggers the request.
    val locationPermissionRequired = if (uiState.value.isWifiServiceBound && wifiService != null) {
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
    } else null

    // The launcher is registered during composition, before the effect below can launch it. Any
    // single grant is enough: fine denied with coarse granted still connects, while all-false
    // results or an empty result map make any() false and report the denial.
    val locationPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { results ->
        if (results.values.any { it }) {
            viewModel.connectToGrill(context)
        } else {
            onLocationPermissionDenied()
        }
    }

    // Ask for location access once when the connection needs it
    LaunchedEffect(locationPermissionRequired, wifiService) {
        // The flag has three states. Null means the Wi-Fi service is not bound yet, and neither
        // branch runs. Because wifiService is also a key, a change of service while the flag is
        // false calls connectToGrill again.
        if (locationPermissionRequired == true) {
            // This guard keeps a rerun of the effect, from a key change, from opening the dialog a
            // second time.
            if (!locationPermissionRequested.value) {
                locationPermissionRequested.value = true
                locationPermissionLauncher.launch(
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            }
        } else if (locationPermissionRequired == false && !locationPermissionRequested.value) {
            // After a request, the launcher's result has connected already.
            viewModel.connectToGrill(context)
        }
    }

    // LaunchedEffect restarts only when its key differs from the last one, so each distinct
    // connection state reaches the view model once, even if an equal state is emitted again.
    LaunchedEffect(uiState.value.wifiConnectionState) {
        viewModel.onConnectionStatusChanged(uiState.value.wifiConnectionState)
    }

    LaunchedEffect(uiState.value.moveToStep) {
        // Clearing first sets moveToStep back to null, so the rerun of this effect does
        // nothing and success is not reported twice.
        uiState.value.moveToStep?.let { grillId ->
            viewModel.clearConnectionResult()
            onConnectionSuccess(grillId)
        }
    }

    // Both conditions must hold: a non-null session id and needsSerialNumberChallenge true. The
    // effect is keyed on the id only, so a flag that turns true later under an unchanged id does
    // not rerun it.
    LaunchedEffect(uiState.value.serialChallengeSessionId) {
        // Clearing the challenge before calling out stops the same session id being handled again
        // when this screen recomposes.
        uiState.value.serialChallengeSessionId?.takeIf { uiState.value.needsSerialNumberChallenge }?.let { challenge ->
            viewModel.clearSerialNumberChallenge()
            onSerialNumberChallenge(challenge)
        }
    }

    // Runs next to the effect above on the same key, so every state change is both forwarded to
    // the view model and checked here for a failure route; other states do nothing.
    LaunchedEffect(uiState.value.wifiConnectionState) {
        when (uiState.value.wifiConnectionState) {
            ConnectionState.VALIDATION_FAILED -> onValidationError()
            ConnectionState.WIFI_FAILED -> onUnableToConnectWifi()
            else -> Unit
        }
    }

    // Keyed on Unit, so it is set up once; the Wi-Fi connection stops when this screen leaves
    // composition, whatever route led away.
    DisposableEffect(Unit) {
        onDispose { viewModel.stopWifiConnection() }
    }

    // The Wi-Fi service is bound while the screen shows (PairingEventHandler 3); once the phone is on the grill's
    // network, the home network goes to the grill (WifiConnectedEffect).
    DisposableEffect(viewModel) { PairingEventHandler(viewModel, 3).invoke(this) as DisposableEffectResult }
    LaunchedEffect(uiState.value.wifiConnectionState) {
        WifiConnectedEffect(viewModel, uiState as Z<ConnectionUiState>, null).invoke(this, null)
    }

    // Arguments are passed by position, so their order has to match PairingProgressScreen's
    // parameter list: the connecting text, then the connected text, then the callbacks.
    PairingProgressScreen(
        stringResource(R.string.pairing_wifi_connecting),
        stringResource(R.string.pairing_wifi_connected),
        onBackClick,
        onCloseClick,
        modifier,
        null
    )

    // The arguments form three groups, one per dialog flag: the cancel dialog gets dismiss, cancel
    // and resume actions; the other two dialogs each get one combined action.
    ConnectionErrorDialogs(
        uiState.value.showUserCanceledDialog,
        { viewModel.dismissCancelDialog() },
        onCancel,
        { viewModel.resumeConnection() },
        uiState.value.showWifiConnectionIssueDialog,
        {
            // The flag is cleared before navigating, so the dialog does not come back if this
            // screen is still composed when the next state arrives.
            viewModel.dismissConnectionFailedDialog()
            onCancel()
        },
        uiState.value.showSomethingWentWrongDialog,
        {
            // Same order as above: dismiss first, then report the validation error.
            viewModel.dismissValidationErrorDialog()
            onValidationError()
        }
    )
}

// ============================================================
// Camera Permission Screen
// ============================================================

@Composable
fun CameraPermissionContent(
    onOpenSettings: () -> Unit,
    onManualEntry: () -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Header and body carry the whole message, so the content slot stays empty; the primary button
    // leads to settings and the text button to manual entry.
    PairingScreen(
        onBackClick = onBackClick,
        onExitPairing = onCloseClick,
        modifier = modifier,
        headerTitle = stringResource(R.string.pairing_camera_permission_title),
        body = stringResource(R.string.pairing_camera_permission_description),
        bottomBar = {
            Button(onClick = onOpenSettings, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(android.R.string.ok))
            }
            TextButton(onClick = onManualEntry, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        content = {}
    )
}

/**
 * Advances only after the user went to settings from this screen and the camera permission is
 * granted on return; a resume without a visit to settings does nothing.
 */
@Composable
fun CameraPermissionScreen(
    onCameraPermissionGranted: () -> Unit,
    onManualEntry: () -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps the flag across recompositions; it is set only by the settings button below.
    val settingsOpened = remember { mutableStateOf(false) }

    // Re-check the permission whenever the screen comes back from the settings app
    LaunchedEffect(lifecycleOwner) {
        // repeatOnLifecycle runs the block each time the lifecycle reaches RESUMED and suspends
        // until the effect is cancelled, so the check repeats on every return from another app.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            if (settingsOpened.value &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // The flag is reset before the callback, so a later resume cannot report the grant
                // a second time.
                settingsOpened.value = false
                onCameraPermissionGranted()
            }
        }
    }

    // Sets the flag before opening settings, so the next resume knows to check the permission.
    CameraPermissionContent(
        onOpenSettings = {
            settingsOpened.value = true
            openAppSettings(context)
        },
        onManualEntry = onManualEntry,
        onBackClick = onBackClick,
        onCloseClick = onCloseClick,
        modifier = modifier
    )
}

// ============================================================
// Pairing Step Item
// ============================================================

@Composable
fun PairingStepItem(
    iconRes: Int,
    text: String
) {
    // A 24dp icon, a 26dp gap, then text that takes the rest of the width through weight(1f), so
    // long text wraps instead of pushing the row wider.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null because the text beside the icon already says what the row
        // means.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.width(24.dp).height(24.dp)
        )
        Spacer(Modifier.width(26.dp))
        BodyText(text, Modifier.weight(1f))
    }
}

// ============================================================
// Pairing Instructions Screen
// ============================================================

@Composable
fun PairingInstructionsScreen() {
    // Emits its children without a container of its own, so the layout it is called in decides how
    // they stack.
    Image(
        painter = painterResource(R.drawable.pairing_instructions_image),
        contentDescription = stringResource(R.string.pairing_instructions_image_description),
        modifier = Modifier.fillMaxWidth().padding(2.dp)
    )
    Spacer(Modifier.height(24.dp))
    TitleText(stringResource(R.string.pairing_instructions_title), Modifier.fillMaxWidth())
    Spacer(Modifier.height(20.dp))
    // Three steps follow, each separated by the same 24dp spacer.
    PairingStepItem(R.drawable.ic_pairing_wifi_item, stringResource(R.string.pairing_item_wifi))
    Spacer(Modifier.height(24.dp))
    PairingStepItem(R.drawable.ic_pairing_bluetooth_item, stringResource(R.string.pairing_item_bluetooth))
    Spacer(Modifier.height(24.dp))
    PairingStepItem(R.drawable.ic_pairing_serial_item, stringResource(R.string.pairing_item_serial))
}

// ============================================================
// Serial Number Screen
// ============================================================

@Composable
fun SerialNumberContent(
    step: ManualEntryStep,
    first: String,
    second: String,
    third: String,
    firstError: Boolean,
    secondError: Boolean,
    thirdError: Boolean,
    onFirstChange: (String) -> Unit,
    onSecondChange: (String) -> Unit,
    onThirdChange: (String) -> Unit,
    onNext: () -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: (() -> Unit)?,
    modifier: Modifier
) {
    // Steps are matched by position: intro, first code, second code, third value, summary
    val topBarTitle = when (step.ordinal) {
        // The intro and summary steps get no top bar title; the summary shows the same headline
        // inside its content.
        0, 4 -> ""
        else -> stringResource(R.string.serial_number_headline)
    }
    // Decides whether the button is enabled. Example: on step 1, "12A" has length 3 and gives
    // false, "12AB" gives true, and "12345" gives false because the length must be exactly 4. The
    // summary step needs all three rules at once.
    val isValid = when (step.ordinal) {
        0 -> true
        1 -> first.length == 4
        2 -> second.length == 4
        3 -> third.isNotEmpty()
        4 -> first.length == 4 && second.length == 4 && third.isNotEmpty()
        else -> throw NoWhenBranchMatchedException()
    }
    // isValid is evaluated before this call, so an unknown ordinal has already thrown before the
    // inner when below, which has no else branch.
    PairingScreen(
        onBackClick = onBackClick,
        onExitPairing = onCloseClick,
        modifier = modifier,
        title = topBarTitle,
        bottomBar = {
            Button(onClick = onNext, enabled = isValid, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(android.R.string.ok))
            }
        },
        content = {
            when (step.ordinal) {
                0 -> PairingInstructionsScreen()
                // The field gets the same onNext as the button; the button's isValid check is not
                // applied on that path.
                1 -> FirstCodeStep(first, onFirstChange, firstError, onNext)
                2 -> SecondCodeStep(second, onSecondChange, secondError, onNext)
                3 -> ThirdCodeStep(third, onThirdChange, thirdError, onNext)
                // The summary gets every value, error flag and change callback, so each entry
                // stays editable on this one step.
                4 -> SerialNumberConfirmScreen(
                    first,
                    second,
                    third,
                    firstError,
                    secondError,
                    thirdError,
                    onFirstChange,
                    onSecondChange,
                    onThirdChange
                )
            }
        }
    )
}

/**
 * Manual serial entry wizard driven by the pairing view model's state.
 */
@Composable
fun SerialNumberScreen(
    onComplete: () -> Unit,
    onBackClick: () -> Unit,
    first: String = "",
    second: String = "",
    third: String = "",
    isEditing: Boolean,
    onCloseClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    viewModel: PairingViewModel = viewModel(LocalActivity.current as ComponentActivity)
) {
    // This screen reads pairingUiState, a separate flow from the connectionUiState used by the
    // Wi-Fi screen.
    val uiState = viewModel.pairingUiState.collectAsState()

    // Keyed on Unit, so the view model is seeded once with the passed values and editing mode;
    // later changes to these parameters do not reseed it.
    LaunchedEffect(Unit) {
        viewModel.initManualEntry(first, second, third, isEditing)
    }

    // The stored step index maps to an entry by position; an index outside the entries, such as
    // -1, falls back to INTRO.
    val step = ManualEntryStep.entries.getOrNull(uiState.value.manualEntryStep) ?: ManualEntryStep.INTRO
    val firstValue = uiState.value.grillSsid.value
    val secondValue = uiState.value.grillPassword.value
    val thirdValue = uiState.value.grillUuid.value
    // Each field counts as in error whenever its error is non-null, whatever the message.
    val firstError = uiState.value.grillSsid.error != null
    val secondError = uiState.value.grillPassword.error != null
    val thirdError = uiState.value.grillUuid.error != null

    SerialNumberContent(
        step,
        firstValue,
        secondValue,
        thirdValue,
        firstError,
        secondError,
        thirdError,
        { viewModel.setPinConfirmation(it) },
        { viewModel.setPin(it) },
        { viewModel.setDeviceName(it) },
        {
            // On the summary step, the values shown are submitted and then onComplete runs; on any
            // other step, the stored index goes up by one, for example 2 to 3.
            if (step.ordinal == 4) {
                viewModel.submitManualEntry(firstValue, secondValue, thirdValue)
                onComplete()
            } else {
                viewModel.setProgress(step.ordinal + 1)
            }
        },
        {
            // Back from the intro leaves the wizard; from any later step it moves the stored index
            // down by one instead of leaving.
            if (step == ManualEntryStep.INTRO) {
                onBackClick()
            } else {
                viewModel.setProgress(step.ordinal - 1)
            }
        },
        onCloseClick,
        modifier
    )
}

/**
 * Image, upper-case title, code field, and an error line only while isError is true.
 */
@Composable
fun FirstCodeStep(
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    onNext: () -> Unit
) {
    Image(
        painter = painterResource(R.drawable.serial_first_code_image),
        contentDescription = stringResource(R.string.serial_first_code_description),
        modifier = Modifier.fillMaxWidth().padding(2.dp)
    )
    Spacer(Modifier.height(20.dp))
    // Locale.ROOT keeps the upper-casing independent of the device language, so letters such as i
    // do not change by region.
    val title = stringResource(R.string.serial_first_code_title).uppercase(Locale.ROOT)
    LabelText(title, Modifier.fillMaxWidth(), AppColors.primary, fontSize = 14)
    Spacer(Modifier.height(16.dp))
    // Arguments by position: label, value, change callback, error flag, then the action for
    // advancing.
    CodeInputField(stringResource(R.string.serial_first_code_label), value, onValueChange, isError, onNext)
    if (isError) {
        Spacer(Modifier.height(8.dp))
        BodyText(stringResource(R.string.serial_code_error_first), Modifier.fillMaxWidth(), AppColors.error)
    }
}

/**
 * Same layout as FirstCodeStep, with the second code's image, title, label and error text.
 */
@Composable
fun SecondCodeStep(
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    onNext: () -> Unit
) {
    Image(
        painter = painterResource(R.drawable.serial_second_code_image),
        contentDescription = stringResource(R.string.serial_second_code_description),
        modifier = Modifier.fillMaxWidth().padding(2.dp)
    )
    Spacer(Modifier.height(20.dp))
    val title = stringResource(R.string.serial_second_code_title).uppercase(Locale.ROOT)
    LabelText(title, Modifier.fillMaxWidth(), AppColors.primary, fontSize = 14)
    Spacer(Modifier.height(16.dp))
    CodeInputField(stringResource(R.string.serial_second_code_label), value, onValueChange, isError, onNext)
    if (isError) {
        Spacer(Modifier.height(8.dp))
        BodyText(stringResource(R.string.serial_code_error_second), Modifier.fillMaxWidth(), AppColors.error)
    }
}

/**
 * The only step that focuses its field on entry and guards its keyboard action with its own
 * non-empty check.
 */
@Composable
fun ThirdCodeStep(
    value: String,
    onValueChange: (String) -> Unit,
    isError: Boolean,
    onNext: () -> Unit
) {
    // remember keeps one FocusRequester across recompositions, so the requestFocus call below and
    // the modifier refer to the same requester.
    val focusRequester = remember { FocusRequester() }
    val focusManager = LocalFocusManager.current

    // Runs once after the first composition, when the focusRequester modifier is already attached,
    // so the field takes focus as the step appears.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Image(
        painter = painterResource(R.drawable.serial_third_code_image),
        contentDescription = stringResource(R.string.serial_third_code_description),
        modifier = Modifier.fillMaxWidth().padding(2.dp)
    )
    Spacer(Modifier.height(20.dp))
    val label = stringResource(R.string.serial_third_code_title).uppercase(Locale.ROOT)
    // null means no error message; the text is looked up only when isError is true.
    val errorText = if (isError) stringResource(R.string.serial_code_error_third) else null
    // The Done action clears focus first and advances only when the value is not empty, the same
    // rule isValid applies to this step.
    PairingTextField(
        value,
        onValueChange,
        label,
        Modifier.fillMaxWidth().focusRequester(focusRequester),
        isError = isError,
        errorText = errorText,
        imeAction = ImeAction.Done,
        onImeAction = {
            focusManager.clearFocus()
            if (value.isNotEmpty()) onNext()
        }
    )
}

/**
 * Summary of all entered values, each still editable before continuing.
 */
@Composable
fun SerialNumberConfirmScreen(
    first: String,
    second: String,
    third: String,
    firstError: Boolean,
    secondError: Boolean,
    thirdError: Boolean,
    onFirstChange: (String) -> Unit,
    onSecondChange: (String) -> Unit,
    onThirdChange: (String) -> Unit
) {
    // A headline and a caption sit above the three editable values.
    HeadlineText(stringResource(R.string.serial_number_headline), Modifier.fillMaxWidth())
    Spacer(Modifier.height(15.dp))
    CaptionText(stringResource(R.string.serial_number_caption), Modifier.fillMaxWidth(), AppColors.primary.copy(alpha = 0.6f))
    Spacer(Modifier.height(20.dp))
    val firstTitle = stringResource(R.string.serial_first_code_title).uppercase(Locale.ROOT)
    LabelText(firstTitle, Modifier.fillMaxWidth(), AppColors.primary, fontSize = 14)
    Spacer(Modifier.height(16.dp))
    // The advancing action is empty here, so the keyboard cannot move on from the summary; the
    // last argument asks for focus when the first code has an error.
    CodeInputField(stringResource(R.string.serial_first_code_label), first, onFirstChange, firstError, {}, false, firstError)
    Spacer(Modifier.height(10.dp))
    HorizontalDivider(Modifier.fillMaxWidth(), 2.dp, AppColors.primary.copy(alpha = 0.5f))
    // Example: with both codes in error, only the first field is focus-flagged while both error
    // messages show.
    if (firstError) {
        LabelText(
            stringResource(R.string.serial_code_error_first),
            Modifier.fillMaxWidth().padding(top = 8.dp),
            AppColors.error,
            fontSize = 12
        )
    }
    Spacer(Modifier.height(40.dp))
    val secondTitle = stringResource(R.string.serial_second_code_title).uppercase(Locale.ROOT)
    LabelText(secondTitle, Modifier.fillMaxWidth(), AppColors.primary, fontSize = 14)
    Spacer(Modifier.height(16.dp))
    // Focus the second field only when the first one has no error
    CodeInputField(stringResource(R.string.serial_second_code_label), second, onSecondChange, secondError, {}, false, secondError && !firstError)
    Spacer(Modifier.height(10.dp))
    HorizontalDivider(Modifier.fillMaxWidth(), 2.dp, AppColors.primary.copy(alpha = 0.5f))
    if (secondError) {
        BodyText(stringResource(R.string.serial_code_error_second), Modifier.fillMaxWidth(), AppColors.error)
    }
    Spacer(Modifier.height(40.dp))
    // Only the displayed text is upper-cased; the value handed in stays as given.
    val thirdValue = third.uppercase(Locale.ROOT)
    val thirdLabel = stringResource(R.string.serial_third_code_title).uppercase(Locale.ROOT)
    // Same as ThirdCodeStep: null means no error message.
    val thirdErrorText = if (thirdError) stringResource(R.string.serial_code_error_third) else null
    PairingTextField(
        thirdValue,
        onThirdChange,
        thirdLabel,
        Modifier.fillMaxWidth(),
        isError = thirdError,
        errorText = thirdErrorText
    )
}

// ============================================================
// QR Code Scan Screen
// ============================================================

@Composable
fun QrScannerContent(
    onCameraReady: (Context, PreviewView, LifecycleCameraController) -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // In inspection mode no camera is created and no lifecycle observer is registered.
    val isInspectionMode = LocalInspectionMode.current
    val lifecycleOwner = LifecycleComposeLocalLifecycleOwner.current
    // Holds the controller made in the preview factory; it stays null until that factory runs, so
    // the safe calls below do nothing before then.
    val cameraController = remember { mutableStateOf<LifecycleCameraController?>(null) }

    if (!isInspectionMode) {
        // Keep the camera bound only while the screen is resumed
        DisposableEffect(lifecycleOwner) {
            // Binds the camera on resume and unbinds on pause, so it is not held while another
            // screen or app covers this one.
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> cameraController.value?.bindToLifecycle(lifecycleOwner)
                    Lifecycle.Event.ON_PAUSE -> cameraController.value?.unbind()
                    else -> Unit
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            // Removes the observer and unbinds, so leaving the screen releases the camera even
            // when no ON_PAUSE comes first.
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
                cameraController.value?.unbind()
            }
        }
    }

    // The content hands the controller setter to the preview, which is how the lifecycle observer
    // above reaches the controller.
    PairingScreen(
        onBackClick = onBackClick,
        modifier = modifier,
        headerTitle = stringResource(R.string.pairing_qr_title),
        body = stringResource(R.string.pairing_qr_description),
        content = {
            QrCameraPreview(isInspectionMode, { cameraController.value = it }, onCameraReady)
        }
    )
}

/**
 * A 300dp square with rounded corners, holding the camera preview with the scan frame drawn over
 * it.
 */
@Composable
fun ColumnScope.QrCameraPreview(
    isInspectionMode: Boolean,
    onControllerCreated: (LifecycleCameraController) -> Unit,
    onCameraReady: (Context, PreviewView, LifecycleCameraController) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(300.dp)
                .clip(RoundedCornerShape(13))
                .background(AppColors.primary)
        ) {
            if (!isInspectionMode) {
                // The factory runs when the view is first created, not on each recomposition, so
                // one controller and one PreviewView exist per preview.
                AndroidView(
                    factory = { context ->
                        val controller = LifecycleCameraController(context)
                        PreviewView(context).also { previewView ->
                            previewView.controller = controller
                            // The controller is stored before onCameraReady starts scanning, so
                            // the lifecycle observer can unbind it as soon as scanning begins.
                            onControllerCreated(controller)
                            onCameraReady(context, previewView, controller)
                        }
                    },
                    modifier = Modifier.fillMaxSize()
                )
            }
            // Drawn after the preview, so it sits on top; the 16dp padding shrinks it to a 268dp
            // square inside the 300dp box.
            ScannerFrame(Modifier.fillMaxSize().padding(16.dp))
        }
    }
}

/**
 * Draws rounded corner brackets marking the scan area.
 */
@Composable
fun ScannerFrame(
    modifier: Modifier,
    color: Color = Color.White,
    strokeWidth: Dp = 3.dp,
    cornerRadius: Dp = 13.dp,
    cornerLength: Dp = 68.dp
) {
    // Four open sub-paths, each a straight arm, a quarter arc and another arm. With the defaults,
    // each top-left arm runs 68dp from the corner and the arc fits a 26dp square.
    Canvas(modifier = modifier) {
        val stroke = strokeWidth.toPx()
        val radius = cornerRadius.toPx()
        val length = cornerLength.toPx()
        val path = Path().apply {
            // Top-left: up the left edge to the radius, arc from 180 to 270 degrees, measured
            // clockwise from three o'clock, then along the top edge.
            moveTo(0f, length)
            lineTo(0f, radius)
            // forceMoveTo false draws a line to the arc's start instead of starting a new
            // sub-path, so the stroke stays in one piece.
            arcTo(Rect(0f, 0f, radius * 2, radius * 2), 180f, 90f, false)
            lineTo(length, 0f)

            // moveTo starts a new sub-path, so nothing is drawn along the top edge between the two
            // corners.
            moveTo(size.width - length, 0f)
            lineTo(size.width - radius, 0f)
            // Top-right arc runs from 270 to 360 degrees, from the top edge round to the right
            // edge.
            arcTo(Rect(size.width - radius * 2, 0f, size.width, radius * 2), 270f, 90f, false)
            lineTo(size.width, length)

            moveTo(size.width, size.height - length)
            lineTo(size.width, size.height - radius)
            // Bottom-right arc runs from 0 to 90 degrees, from the right edge to the bottom edge.
            arcTo(
                Rect(size.width - radius * 2, size.height - radius * 2, size.width, size.height),
                0f,
                90f,
                false
            )
            lineTo(size.width - length, size.height)

            moveTo(length, size.height)
            lineTo(radius, size.height)
            // Bottom-left arc runs from 90 to 180 degrees, from the bottom edge to the left edge.
            arcTo(Rect(0f, size.height - radius * 2, radius * 2, size.height), 90f, 90f, false)
            lineTo(0f, size.height - length)
        }
        // A Stroke style outlines the open path; a fill would close each corner shape.
        drawPath(path, color, style = Stroke(width = stroke))
    }
}

@Composable
fun QrScanPermissionContent(
    onAllowCamera: () -> Unit,
    onManualEntry: () -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Shows the same title and description as the scanner view, with buttons for camera access and
    // manual entry.
    PairingScreen(
        onBackClick = onBackClick,
        onExitPairing = onCloseClick,
        modifier = modifier,
        headerTitle = stringResource(R.string.pairing_qr_title),
        body = stringResource(R.string.pairing_qr_description),
        bottomBar = {
            Button(onClick = onAllowCamera, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(android.R.string.ok))
            }
            TextButton(onClick = onManualEntry, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(android.R.string.cancel))
            }
        },
        content = {}
    )
}

/**
 * Shows the scanner only when the user chose it and camera access is granted; otherwise it shows
 * the permission prompt.
 */
@Composable
fun QrScanScreen(
    onQRCodeScanned: () -> Unit,
    onManualEntry: () -> Unit,
    onCameraPermissionDenied: () -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    viewModel: PairingViewModel = viewModel(LocalActivity.current as ComponentActivity)
) {
    val context = LocalContext.current
    val showScanner = remember { mutableStateOf(false) }
    // The permission is read once, at first composition; after that only the launcher result
    // changes it.
    val hasCameraPermission = remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) ==
                PackageManager.PERMISSION_GRANTED
        )
    }

    // A grant only updates the state, and since showScanner was already set the scanner then
    // appears; a denial also hides the scanner and reports the denial.
    val cameraPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        hasCameraPermission.value = granted
        if (!granted) {
            showScanner.value = false
            onCameraPermissionDenied()
        }
    }

    if (showScanner.value && hasCameraPermission.value) {
        // Back from the scanner returns to the prompt on this screen instead of leaving it.
        QrScannerContent(
            onCameraReady = { cameraContext, previewView, controller ->
                viewModel.startQrCodeScanning(cameraContext, previewView, controller, onQRCodeScanned)
            },
            onBackClick = { showScanner.value = false },
            modifier = modifier
        )
    } else {
        // While a request is pending, showScanner is true but permission is not, so the prompt
        // stays until the result arrives. Manual entry informs the view model before navigating.
        QrScanPermissionContent(
            onAllowCamera = {
                showScanner.value = true
                if (!hasCameraPermission.value) {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            },
            onManualEntry = {
                viewModel.onManualEntrySelected()
                onManualEntry()
            },
            onBackClick = onBackClick,
            onCloseClick = onCloseClick,
            modifier = modifier
        )
    }
}

// ============================================================
// Permissions Screen
// ============================================================

@Composable
fun LocationPermissionContent(
    onOpenSettings: () -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // Has one button, which leads to settings; there is no manual entry option here.
    PairingScreen(
        onBackClick = onBackClick,
        onExitPairing = onCloseClick,
        modifier = modifier,
        headerTitle = stringResource(R.string.pairing_location_permission_title),
        body = stringResource(R.string.pairing_location_permission_description),
        bottomBar = {
            Button(onClick = onOpenSettings, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(android.R.string.ok))
            }
        },
        content = {}
    )
}

/**
 * Same settings round trip as CameraPermissionScreen, but for location access.
 */
@Composable
fun PermissionsScreen(
    onPermissionsGranted: () -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Set only by the settings button below, so a resume without a visit to settings does not
    // advance.
    val settingsOpened = remember { mutableStateOf(false) }

    // Re-check the permission whenever the screen comes back from the settings app
    LaunchedEffect(lifecycleOwner) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            // Either fine or coarse location counts here, as on the connection screen.
            if (settingsOpened.value &&
                (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED)
            ) {
                // Reset before the callback, so a later resume cannot report the grant twice.
                settingsOpened.value = false
                onPermissionsGranted()
            }
        }
    }

    LocationPermissionContent(
        onOpenSettings = {
            settingsOpened.value = true
            openAppSettings(context)
        },
        onBackClick = onBackClick,
        onCloseClick = onCloseClick,
        modifier = modifier
    )
}

/**
 * Opens this app's details page in the system settings; the package URI comes from the context's
 * package name, and FLAG_ACTIVITY_NEW_TASK lets the start work from a Context that is not an
 * activity.
 */
private fun openAppSettings(context: Context) {
    context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}
