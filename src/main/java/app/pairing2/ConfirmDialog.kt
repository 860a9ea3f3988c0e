@file:JvmMultifileClass
@file:JvmName("ComponentsKt")

package app.pairing2

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.m_2

/**
 * The app's confirm dialog in compiled form: title, message, image, image content, confirm and dismiss texts, their
 * line limits, the confirm, secondary and dismiss actions and three style flags, then the composer, changed flags and
 * defaults mask. The confirm button runs onConfirm; the dismiss button (shown when dismissText is given) runs
 * onSecondary, or onDismiss when there is none; closing the dialog runs onDismiss.
 */
fun ConfirmDialog(
    title: String?,
    message: String?,
    image: Any?,
    imageContent: Any?,
    confirmText: String?,
    dismissText: String?,
    confirmMaxLines: Int,
    dismissMaxLines: Int,
    onConfirm: Function0<*>?,
    onSecondary: Function0<*>?,
    onDismiss: Function0<*>?,
    destructive: Boolean,
    stacked: Boolean,
    dismissOnClickOutside: Boolean,
    composer: m_2?,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    val dialog: @Composable () -> Unit = {
        AlertDialog(
            onDismissRequest = { onDismiss?.invoke() },
            confirmButton = {
                TextButton(onClick = { onConfirm?.invoke() }) { Text(confirmText ?: "", maxLines = confirmMaxLines) }
            },
            dismissButton = dismissText?.let { text ->
                { TextButton(onClick = { (onSecondary ?: onDismiss)?.invoke() }) { Text(text, maxLines = dismissMaxLines) } }
            },
            title = title?.let { text -> { Text(text) } },
            text = message?.let { text -> { Text(text) } },
        )
    }
    (dialog as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
}
