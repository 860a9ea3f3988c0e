/*
 * Builds the serial-number step of a device pairing flow in Compose: a form for typing and
 * verifying a serial number, a camera permission gate leading into a barcode scanner, a
 * scan-or-enter choice, and a two-page help sheet. The stateful screens read StateFlows from a
 * PairingViewModel scoped to the hosting activity and pass plain values and callbacks down to
 * stateless content composables. Each of these content composables is wrapped in
 * PairingStepScaffold as step 2 of 3. The scanner path runs cameraPermissionGate, then
 * barcodeScannerContent, then connectionStatusContent, where a CompoundBarcodeView decodes
 * continuously and a hasScanned flag holds back repeat results. Two functions take untyped
 * callbacks plus a composer and run composable content by casting it to a two-argument function
 * and invoking it.
 */
@file:JvmName("PairingScreensKt")

package pairing

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.PermissionChecker
import androidx.lifecycle.viewmodel.compose.viewModel
import com.journeyapps.barcodescanner.CompoundBarcodeView
import com.landevo.app.R
import components.PagedBottomSheet
import components.PairingStepScaffold
import components.ScanOptions
import components.SerialNumberActions
import components.SerialNumberForm
import theme.BodyText
import designsystem.BodyTextColor
import designsystem.HeadlineText
import designsystem.ScannerBackgroundColor
import designsystem.ScreenHorizontalPadding
import designsystem.TitleText
import dialogs.IncorrectSerialDialog
import kotlinx.coroutines.launch
import app.grill.pairing.PairingViewModel

/**
 * Stateless layout of the serial step: every value arrives as a parameter and every action leaves
 * through a callback, so it can be driven by any state holder. The same onVerify and onScan are
 * given to both the bottom bar and the form, so either place triggers the identical action.
 */
@Composable
fun serialNumberContent(
    serialNumber: String,
    isConnecting: Boolean,
    isSerialNumberIncorrect: Boolean,
    onSerialChanged: (String) -> Unit,
    onVerify: () -> Unit,
    onScan: () -> Unit,
    onHelp: () -> Unit,
    onErrorDismiss: () -> Unit,
    onBack: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // currentStep 2 of totalSteps 3 matches the scanner and scan-or-enter screens, so the progress
    // indicator stays the same whichever way the user supplies the serial.
    PairingStepScaffold(
        onBackClick = onBack,
        onCloseClick = onCloseClick,
        modifier = modifier,
        title = stringResource(R.string.pairing_serial_title),
        header = stringResource(R.string.pairing_step_header),
        currentStep = 2,
        totalSteps = 3,
        bottomBar = {
            SerialNumberActions(
                isConnecting = isConnecting,
                onScan = onScan,
                serialNumber = serialNumber,
                onVerify = onVerify,
            )
        },
    ) {
        SerialNumberForm(
            isConnecting = isConnecting,
            serialNumber = serialNumber,
            onSerialChanged = onSerialChanged,
            onVerify = onVerify,
            onScan = onScan,
            onHelp = onHelp,
        )
    }
    // The dialog is in composition only while the flag is true. Every exit calls onErrorDismiss,
    // which in serialNumberScreen clears the view model error, turns the flag false and removes
    // the dialog. The help button dismisses before opening help so the dialog is not left behind
    // it.
    if (isSerialNumberIncorrect) {
        IncorrectSerialDialog(
            onDismiss = { onErrorDismiss() },
            onHelpClick = {
                onErrorDismiss()
                onHelp()
            },
            onTryAgain = onErrorDismiss,
        )
    }
}

/**
 * Stateful wrapper around serialNumberContent. The default view model comes from the current
 * activity's ViewModelStore, so other screens that ask the same way share one instance.
 * LocalActivity.current must be a ComponentActivity, or the cast throws during composition.
 */
@Composable
fun serialNumberScreen(
    onSerialNumberVerified: () -> Unit,
    onScanClick: () -> Unit,
    onHelpClick: () -> Unit,
    onTooManyAttempts: () -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
    serialNumber: String,
    modifier: Modifier = Modifier,
    pairingViewModel: PairingViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity),
) {
    // collectAsState triggers recomposition on each new emission, so the values derived below are
    // recomputed from the latest pairing and connection state.
    val pairingUiState by pairingViewModel.pairingUiState.collectAsState()
    val connectionUiState by pairingViewModel.connectionUiState.collectAsState()
    val keyboardController = LocalSoftwareKeyboardController.current
    // The Unit-keyed effect runs once per entry into composition. The serialNumber-keyed one below
    // reruns whenever the caller passes a different value, for example one coming back from the
    // scanner, and pushes it into the view model. On first composition both effects start.
    LaunchedEffect(Unit) {
        pairingViewModel.onSerialNumberScreenShown(serialNumber)
    }
    LaunchedEffect(serialNumber) {
        pairingViewModel.onSerialNumberChanged(serialNumber)
    }
    val enteredSerialNumber = pairingUiState.serialNumber.value
    val isConnecting = connectionUiState.isConnecting
    // Only the error value "incorrect" opens the dialog; a null or any other error string leaves
    // isSerialNumberIncorrect false.
    val isSerialNumberIncorrect = pairingUiState.serialNumber.error == "incorrect"
    // onVerify hides the keyboard first, then verifies enteredSerialNumber, the value read from
    // view model state in this composition, not the serialNumber parameter. The success and
    // too-many-attempts callbacks are passed to the view model, which decides which one to call.
    serialNumberContent(
        serialNumber = enteredSerialNumber,
        isConnecting = isConnecting,
        isSerialNumberIncorrect = isSerialNumberIncorrect,
        onSerialChanged = { pairingViewModel.onSerialNumberChanged(it) },
        onVerify = {
            keyboardController?.hide()
            pairingViewModel.verifySerialNumber(enteredSerialNumber, onSerialNumberVerified, onTooManyAttempts)
        },
        onScan = { onScanClick() },
        onHelp = { onHelpClick() },
        onErrorDismiss = { pairingViewModel.clearSerialNumberError() },
        onBack = onBackClick,
        onCloseClick = onCloseClick,
        modifier = modifier,
    )
}

/**
 * First page of the confirm sheet: an illustration scaled with Fit to the full width, then a
 * headline and body text inset by ScreenHorizontalPadding.
 */
@Composable
fun helpScreen(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().padding(top = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.help_illustration),
            contentDescription = stringResource(R.string.help_image_description),
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Fit,
        )
        Spacer(Modifier.height(40.dp))
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = ScreenHorizontalPadding)) {
            HeadlineText(
                text = stringResource(R.string.pairing_help_text_1),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Start,
            )
            Spacer(Modifier.height(16.dp))
            BodyText(
                text = stringResource(R.string.pairing_help_text_2),
                modifier = Modifier.fillMaxWidth(),
                color = BodyTextColor,
                textAlign = TextAlign.Start,
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * The pager is created with a page count of 2, and that must match the pageCount given to
 * PagedBottomSheet, or the sheet's page indicator and the pager disagree. Next and previous launch
 * animated scrolls, one page relative to currentPage, in a scope remembered with this composable.
 */
@Composable
fun confirmDialog(visible: Boolean, onDismiss: () -> Unit) {
    val pagerState = rememberPagerState(initialPage = 0) { 2 }
    val coroutineScope = rememberCoroutineScope()
    PagedBottomSheet(
        visible = visible,
        title = stringResource(R.string.pairing_confirm_title),
        onDismiss = onDismiss,
        currentPage = pagerState.currentPage,
        pageCount = 2,
        onNextClick = {
            coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
        },
        onPreviousClick = {
            coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage - 1) }
        },
    ) {
        // Page 0 shows helpScreen; any other page index shows pairingInstructions.
        HorizontalPager(state = pagerState) { page ->
            if (page == 0) helpScreen() else pairingInstructions()
        }
    }
}

/**
 * barcodeView holds the view that the AndroidView factory creates; it starts as null. The
 * DisposableEffect is keyed on it. On first composition it runs with null and does nothing, then
 * reruns once onViewCreated stores the view, resuming the camera. When the view changes or leaves
 * composition, onDispose pauses the view that effect captured.
 */
@Composable
fun barcodeScannerContent(
    onBarcodeScanned: (String) -> Unit,
    onBackClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    val isInspectionMode = LocalInspectionMode.current
    val barcodeView = remember { mutableStateOf<CompoundBarcodeView?>(null) }
    // Set to true before the first result is forwarded, and it stays true for the life of this
    // composition, so later decodes are ignored.
    val hasScanned = remember { mutableStateOf(false) }
    // The camera preview is not available in previews
    if (!isInspectionMode) {
        DisposableEffect(barcodeView.value) {
            val view = barcodeView.value
            view?.resume()
            onDispose { view?.pause() }
        }
    }
    PairingStepScaffold(
        onBackClick = onBackClick,
        onCloseClick = onCloseClick,
        modifier = Modifier,
        title = stringResource(R.string.pairing_scan_title),
        header = stringResource(R.string.pairing_step_header),
        currentStep = 2,
        totalSteps = 3,
    ) {
        // The wrapping lambda marks the scan done and then forwards the decoded text to the
        // caller.
        connectionStatusContent(
            isInspectionMode = isInspectionMode,
            hasScanned = hasScanned.value,
            onBarcodeScanned = {
                hasScanned.value = true
                onBarcodeScanned(it)
            },
            onViewCreated = { barcodeView.value = it },
        )
    }
}

/**
 * A ColumnScope extension so it can be placed directly inside the scaffold's content column.
 */
@Composable
fun ColumnScope.connectionStatusContent(
    isInspectionMode: Boolean,
    hasScanned: Boolean,
    onBarcodeScanned: (String) -> Unit,
    onViewCreated: (CompoundBarcodeView) -> Unit,
) {
    // The decode callback is registered once, inside the AndroidView factory. rememberUpdatedState
    // lets that old lambda read the newest hasScanned; a plain capture would keep seeing the first
    // value, false.
    val currentHasScanned by rememberUpdatedState(hasScanned)
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Box(
            modifier = Modifier
                .width(327.dp)
                .height(190.dp)
                .clip(RoundedCornerShape(13.dp))
                .background(ScannerBackgroundColor),
        ) {
            if (!isInspectionMode) {
                // The factory runs once per view creation. decodeContinuous calls back for every
                // decode, and onViewCreated hands the view up so the parent can resume and pause
                // it.
                AndroidView(
                    factory = { context ->
                        CompoundBarcodeView(context).apply {
                            decodeContinuous { result ->
                                if (!currentHasScanned) onBarcodeScanned(result.text)
                            }
                            onViewCreated(this)
                        }
                    },
                    modifier = Modifier.fillMaxSize(),
                )
            }
            // Drawn after the camera view, so the corner brackets sit on top of the preview, inset
            // 16dp from the box edges.
            paddedDivider(Modifier.fillMaxSize().padding(16.dp))
        }
    }
}

/**
 * Only close is wired into the scaffold here; ScanOptions sends the scan and manual-entry choices
 * back to the caller.
 */
@Composable
fun scanOrEnterContent(
    onScanClick: () -> Unit,
    onEnterManuallyClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    PairingStepScaffold(
        onCloseClick = onCloseClick,
        modifier = Modifier,
        title = stringResource(R.string.pairing_scan_title),
        header = stringResource(R.string.pairing_step_header),
        currentStep = 2,
        totalSteps = 3,
    ) {
        ScanOptions(onScanClick = onScanClick, onEnterManuallyClick = onEnterManuallyClick)
    }
}

/**
 * Forwards its three callbacks positionally to scanOrEnterContent.
 */
@Composable
fun scanPrompt(
    onScanClick: () -> Unit,
    onEnterManuallyClick: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    scanOrEnterContent(onScanClick, onEnterManuallyClick, onCloseClick)
}

/**
 * The initial permission state is read once with checkSelfPermission and remembered. The scanner
 * is composed only while permission is granted; until then nothing is drawn. If the user denies
 * the request, the state stays false and onCameraPermissionDenied fires from the result callback.
 */
@Composable
fun cameraPermissionGate(
    onBarcodeScanned: (String) -> Unit,
    onBackClick: () -> Unit,
    onCameraPermissionDenied: () -> Unit,
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val hasCameraPermission = remember {
        mutableStateOf(
            PermissionChecker.checkSelfPermission(context, "android.permission.CAMERA") ==
                PermissionChecker.PERMISSION_GRANTED,
        )
    }
    val permissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        hasCameraPermission.value = isGranted
        if (!isGranted) onCameraPermissionDenied()
    }
    // Ask for the camera once when the screen is first shown
    LaunchedEffect(Unit) {
        // Launches the request only when permission is missing, so a user who already granted it
        // sees the scanner at once.
        if (!hasCameraPermission.value) permissionLauncher.launch(Manifest.permission.CAMERA)
    }
    if (hasCameraPermission.value) {
        barcodeScannerContent(onBarcodeScanned, onBackClick, onCloseClick)
    }
}

/**
 * Second page of the confirm sheet: three icon-and-text rows, followed by an intro title and body
 * text, left-aligned inside ScreenHorizontalPadding.
 */
@Composable
fun pairingInstructions(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = ScreenHorizontalPadding),
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(60.dp))
        HeadlineText(
            text = stringResource(R.string.pairing_instructions_heading),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
        )
        Spacer(Modifier.height(16.dp))
        instructionStep(R.drawable.pairing_instruction_step_1, stringResource(R.string.pairing_instruction_plug_in))
        Spacer(Modifier.height(16.dp))
        instructionStep(R.drawable.pairing_instruction_step_3, stringResource(R.string.pairing_instruction_bluetooth))
        Spacer(Modifier.height(16.dp))
        instructionStep(R.drawable.pairing_instruction_step_2, stringResource(R.string.pairing_instruction_open_app))
        Spacer(Modifier.height(54.dp))
        TitleText(
            text = stringResource(R.string.pairing_instructions_intro),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Start,
        )
        Spacer(Modifier.height(20.dp))
        BodyText(
            text = stringResource(R.string.pairing_instructions_text),
            modifier = Modifier.fillMaxWidth(),
            color = BodyTextColor,
            textAlign = TextAlign.Start,
        )
    }
}

/** [instructionStep] in the compiled form its restart lambda calls it in (composer and changed flags last). */
@Suppress("UNCHECKED_CAST")
fun instructionStep(iconResId: Int, text: String, modifier: Modifier?, composer: Any?, changed: Int) {
    // A null modifier becomes Modifier before it reaches the overload below. The content lambda is
    // then invoked with the given composer and a changed value of 0.
    val content: @Composable () -> Unit = { instructionStep(iconResId, text, modifier ?: Modifier) }
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}

/**
 * The icon and spacer each take a fixed 24dp. weight(1f) gives the text the rest of the row, so
 * long text wraps instead of pushing the icon out.
 */
@Composable
fun instructionStep(iconResId: Int, text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(iconResId),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Spacer(Modifier.size(24.dp))
        BodyText(
            text = text,
            modifier = Modifier.weight(1f),
            color = BodyTextColor,
            textAlign = TextAlign.Start,
        )
    }
}

/** Draws rounded corner brackets around the scanner area. */
@Composable
fun paddedDivider(
    modifier: Modifier,
    color: Color = Color.LightGray,
    strokeWidth: Dp = 3.dp,
    cornerRadius: Dp = 13.dp,
    cornerLength: Dp = 50.dp,
) {
    // Each corner is drawn the same way. A line runs along one edge from cornerLength down to
    // cornerRadius from the corner. A quadratic curve uses the corner point as its control and
    // ends cornerRadius along the other edge. A line then continues to cornerLength. If either
    // side of the area is shorter than twice cornerLength, neighbouring brackets overlap.
    Canvas(modifier = modifier) {
        val radius = cornerRadius.toPx()
        val length = cornerLength.toPx()
        val width = size.width
        val height = size.height
        val corners = Path().apply {
            // Worked example at density 1 for the scanner box: 327x190 minus 16px padding per side
            // gives a 295x158 area. This top-left bracket goes from (0,50) to (0,13), curves to
            // (13,0), then runs to (50,0).
            moveTo(0f, length)
            lineTo(0f, radius)
            quadraticBezierTo(0f, 0f, radius, 0f)
            lineTo(length, 0f)

            // Each moveTo starts a new subpath, so the four brackets stay separate instead of
            // being joined by lines across the box.
            moveTo(width - length, 0f)
            lineTo(width - radius, 0f)
            quadraticBezierTo(width, 0f, width, radius)
            lineTo(width, length)

            moveTo(width, height - length)
            lineTo(width, height - radius)
            quadraticBezierTo(width, height, width - radius, height)
            lineTo(width - length, height)

            moveTo(length, height)
            lineTo(radius, height)
            quadraticBezierTo(0f, height, 0f, height - radius)
            lineTo(0f, height - length)
        }
        // Stroke style draws only the outline of the path, with no fill, at strokeWidth converted
        // to pixels.
        drawPath(path = corners, color = color, style = Stroke(width = strokeWidth.toPx()))
    }
}

/** The icon of the first of a row's two icon buttons (ButtonRowContent's icon row): back. */
@JvmField
val ComposableLambda1: n0.d_2 = n0.d_2({ composer: Any?, _: Any? ->
    app.pairing.actions.PairingComponentsKt.compose(composer) { androidx.compose.material3.Icon(Icons.Filled.ArrowBack, null) }
}, false, 1283720541)

/** The icon of the second of a row's two icon buttons: close. */
@JvmField
val ComposableLambda2: n0.d_2 = n0.d_2({ composer: Any?, _: Any? ->
    app.pairing.actions.PairingComponentsKt.compose(composer) { androidx.compose.material3.Icon(Icons.Filled.Close, null) }
}, false, -905312618)

/**
 * The serial number pairing screen in compiled form (onSerialNumber, onBack, onHelp, composer, changed): the serial
 * number screen, which hands the verified number on; scanning and help lead to help, too many attempts and close back.
 */
@Suppress("UNCHECKED_CAST")
fun PairingScreen(onSerialNumber: Any?, onBack: Any?, onHelp: Any?, composer: Any?, changed: Int) {
    // Each untyped callback is cast to a no-argument function when it is called; an argument of
    // any other shape throws ClassCastException at that point.
    val back = { (onBack as () -> Any?).invoke(); kotlin.Unit }
    val help = { (onHelp as () -> Any?).invoke(); kotlin.Unit }
    // serialNumberScreen starts with an empty serialNumber, and its verified callback invokes
    // onSerialNumber with an empty string. The content is then run by casting it to a two-argument
    // function and passing the composer and 0.
    val content: @Composable () -> kotlin.Unit = {
        serialNumberScreen({ (onSerialNumber as (Any?) -> Any?).invoke(""); kotlin.Unit }, help, help, back, back, back, "")
    }
    (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}
