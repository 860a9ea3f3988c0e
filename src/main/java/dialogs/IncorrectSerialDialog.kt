/*
 * Shows an alert that the typed serial number did not match, offering retry or help, with texts
 * from string resources.
 */
package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.landevo.app.R

/**
 * The typed serial number did not match the grill: try again, or open the help.
 */
@Composable
fun IncorrectSerialDialog(onDismiss: () -> Unit, onHelpClick: () -> Unit, onTryAgain: () -> Unit) {
    // Retry fills the confirm slot and help the dismiss slot; neither tap runs onDismiss, which
    // only a back press or outside tap triggers.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onTryAgain) { Text(stringResource(R.string.dialog_retry)) } },
        dismissButton = { TextButton(onClick = onHelpClick) { Text(stringResource(R.string.help)) } },
        title = { Text(stringResource(R.string.incorrect_serial_number)) },
        text = { Text(stringResource(R.string.incorrect_serial_number_body)) },
    )
}
