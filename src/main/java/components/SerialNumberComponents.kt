/*
 * Builds the numbered steps of pairing by serial number: a frame with a back and close row, a
 * progress bar, the step's title, its content and a bottom bar, plus the serial field, the buttons
 * that fill the bar, a scan-or-type choice and a paged bottom sheet. The form and the actions both
 * take isConnecting and serialNumber, so editing and buttons lock while a connection runs, and
 * verifying waits for non-blank text. No piece holds state; the caller stores the typed serial,
 * the page index and visibility, and reacts to each callback.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.markdown.AppColors
import com.landevo.app.R

/**
 * The frame of a numbered pairing step: top bar (optional back, header, close), step progress
 * (currentStep of totalSteps), the step's title, its content and an optional bottom bar.
 */
@Composable
fun PairingStepScaffold(
    onCloseClick: () -> Unit,
    modifier: Modifier,
    title: String,
    header: String,
    currentStep: Int,
    totalSteps: Int,
    onBackClick: (() -> Unit)? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 24.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Back appears only when onBackClick is given, while close is always shown.
            if (onBackClick != null) {
                IconButton(onClick = onBackClick) {
                    Image(painter = painterResource(R.drawable.ic_arrow_left), contentDescription = stringResource(R.string.back))
                }
            }
            Text(header, color = AppColors.textPrimary)
            IconButton(onClick = onCloseClick) {
                Image(painter = painterResource(R.drawable.ic_close), contentDescription = stringResource(R.string.close))
            }
        }
        // Progress is currentStep over totalSteps, with totalSteps raised to at least 1 so zero
        // steps cannot divide by zero; for example, step 2 of 4 gives 0.5, and step 1 of 0 gives
        // 1.0.
        LinearProgressIndicator(progress = { currentStep.toFloat() / totalSteps.coerceAtLeast(1) }, modifier = Modifier.fillMaxWidth())
        Spacer(Modifier.height(16.dp))
        Text(title, color = AppColors.textPrimary)
        // The 24 dp gap between title and content is always present; the one before bottomBar
        // appears only when a bar is given.
        Spacer(Modifier.height(24.dp))
        content()
        if (bottomBar != null) {
            Spacer(Modifier.height(24.dp))
            bottomBar()
        }
    }
}

/** The serial number field, with the help link; Done verifies. */
@Composable
fun SerialNumberForm(
    isConnecting: Boolean,
    serialNumber: String,
    onSerialChanged: (String) -> Unit,
    onVerify: () -> Unit,
    onScan: () -> Unit,
    onHelp: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The field is read-only while isConnecting, and Done calls onVerify only for non-blank
        // text, the same rule the Verify button follows.
        OutlinedTextField(
            value = serialNumber,
            onValueChange = onSerialChanged,
            modifier = Modifier.fillMaxWidth(),
            enabled = !isConnecting,
            label = { Text(stringResource(R.string.pairing_serial_title)) },
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = { if (serialNumber.isNotBlank()) onVerify() }),
        )
        TextButton(onClick = onHelp) { Text(stringResource(R.string.help), color = AppColors.primary) }
    }
}

/** Verify (enabled once a serial is typed and nothing is running) and scan instead. */
@Composable
fun SerialNumberActions(isConnecting: Boolean, onScan: () -> Unit, serialNumber: String, onVerify: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Verify needs both conditions: no connection running and a serial that is not blank, so "
        // " keeps it disabled.
        PrimaryButton(onClick = onVerify, enabled = !isConnecting && serialNumber.isNotBlank())
        // Scanning is blocked only by a running connection, not by the typed text.
        OutlinedButton(onClick = onScan, modifier = Modifier.fillMaxWidth(), enabled = !isConnecting) {
            Text(stringResource(R.string.pairing_scan_title))
        }
    }
}

/** Scan the label's bar code, or type the serial number. */
@Composable
fun ScanOptions(onScanClick: () -> Unit, onEnterManuallyClick: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Here scanning is the primary button, and typing the serial is the outlined second
        // choice.
        PrimaryButton(onClick = onScanClick, text = stringResource(R.string.pairing_scan_title))
        OutlinedButton(onClick = onEnterManuallyClick, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.continue_manually))
        }
    }
}

/**
 * A bottom sheet of pages with a title, a close action and previous/next buttons (previous hidden
 * on the first page, next on the last).
 */
@Composable
fun PagedBottomSheet(
    visible: Boolean,
    title: String,
    onDismiss: () -> Unit,
    currentPage: Int,
    pageCount: Int,
    onNextClick: () -> Unit,
    onPreviousClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    // Returning early skips the sheet entirely, so BottomSheetModal is only reached while visible
    // and is passed true.
    if (!visible) return
    // Swiping the sheet away and its header's close button both run onDismiss.
    BottomSheetModal(visible = true, onDismiss = onDismiss, title = title) {
        Column(modifier = Modifier.fillMaxWidth()) {
            content()
            Row(verticalAlignment = Alignment.CenterVertically) {
                // Pages count from 0: page 0 hides previous and page pageCount - 1 hides next, so
                // with 3 pages, page 1 shows both, and with pageCount 1 neither shows.
                if (currentPage > 0) TextButton(onClick = onPreviousClick) { Text(stringResource(R.string.back)) }
                if (currentPage < pageCount - 1) TextButton(onClick = onNextClick) { Text(stringResource(R.string.pairing_pager_next)) }
            }
        }
    }
}
