/*
 * Shows an alert reporting that the grill's name was not saved, its texts read from string
 * resources.
 */
package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.landevo.app.R

/**
 * The grill's name could not be saved; OK (or dismissing) runs onDismiss.
 */
@Composable
fun ErrorDialog(onDismiss: () -> Unit) {
    // OK and any dismiss request run the same onDismiss, so callers handle one outcome.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.dialog_ok)) } },
        title = { Text(stringResource(R.string.nickname_failed)) },
        text = { Text(stringResource(R.string.nickname_failed_body)) },
    )
}
