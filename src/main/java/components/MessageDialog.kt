package components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/**
 * A message dialog: title, message, a confirm button and, when dismissText and onDismiss are given,
 * a second button. confirmStyle and dismissStyle name the buttons' look (the app's button styles).
 */
@Composable
fun MessageDialog(
    title: String,
    message: String,
    confirmText: String,
    dismissText: String? = null,
    confirmStyle: Int = 0,
    dismissStyle: Int = 0,
    onConfirm: () -> Unit,
    onDismiss: (() -> Unit)? = null,
    onDismissRequest: () -> Unit,
    dismissOnClickOutside: Boolean = false,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
        dismissButton = if (dismissText != null && onDismiss != null) {
            { TextButton(onClick = onDismiss) { Text(dismissText) } }
        } else null,
        title = { Text(title) },
        text = { Text(message) },
        properties = DialogProperties(dismissOnClickOutside = dismissOnClickOutside),
    )
}
