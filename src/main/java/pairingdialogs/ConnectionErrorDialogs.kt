/*
 * Composes up to three dialogs from the flags it is given and holds no state of its own. The
 * caller owns each flag and must clear it through the matching callback, or the dialog is composed
 * again on the next recomposition. The flags are checked on their own, so more than one dialog can
 * be shown at once.
 */
package pairingdialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.components.ConfirmationDialog
import com.landevo.app.R

/**
 * The Wi-Fi connection screen's dialogs, each shown while its flag is set: the cancel question
 * (stop, or keep connecting), the connection failure and the grill validation failure (one button
 * each, which is also what a tap outside does).
 */
@Composable
fun ConnectionErrorDialogs(
    showCancelDialog: Boolean,
    onDismissCancel: () -> Unit,
    onCancel: () -> Unit,
    onKeepConnecting: () -> Unit,
    showConnectionFailedDialog: Boolean,
    onConnectionFailedDismiss: () -> Unit,
    showValidationErrorDialog: Boolean,
    onValidationErrorDismiss: () -> Unit,
) {
    // Every way out of the cancel question calls onDismissCancel first, so the caller can clear
    // showCancelDialog before onCancel or onKeepConnecting runs. A dismiss request, such as a tap
    // outside, counts as keep connecting.
    if (showCancelDialog) {
        ConfirmationDialog(
            title = stringResource(R.string.stop_connecting),
            message = stringResource(R.string.stop_connecting_body),
            confirmText = stringResource(R.string.stop),
            dismissText = stringResource(R.string.keep_connecting),
            onConfirm = {
                onDismissCancel()
                onCancel()
            },
            onDismiss = {
                onDismissCancel()
                onKeepConnecting()
            },
            onDismissRequest = {
                onDismissCancel()
                onKeepConnecting()
            },
        )
    }
    if (showConnectionFailedDialog) {
        // onConnectionFailedDismiss serves both the OK button and a dismiss request, so the caller
        // cannot tell the two apart.
        AlertDialog(
            onDismissRequest = onConnectionFailedDismiss,
            confirmButton = { TextButton(onClick = onConnectionFailedDismiss) { Text(stringResource(android.R.string.ok)) } },
            title = { Text(stringResource(R.string.pair_connection_failed_title)) },
            text = { Text(stringResource(R.string.pair_error_hint)) },
        )
    }
    if (showValidationErrorDialog) {
        // The validation dialog follows the same rule with onValidationErrorDismiss.
        AlertDialog(
            onDismissRequest = onValidationErrorDismiss,
            confirmButton = { TextButton(onClick = onValidationErrorDismiss) { Text(stringResource(android.R.string.ok)) } },
            title = { Text(stringResource(R.string.pair_error_oops)) },
            text = { Text(stringResource(R.string.pair_error_message)) },
        )
    }
}
