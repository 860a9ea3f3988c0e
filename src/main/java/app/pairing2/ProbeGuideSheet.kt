@file:JvmName("ProbeGuideSheetKt")

package app.pairing2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.BottomSheet
import app.markdown.AppTextStyle

/**
 * The app's content sheet in compiled form, as app.cook's probe guide sheet calls it on ComposeCards: shown unless
 * hidden, with an optional title, the content (called with the composer and 0) and, when dismissText is given, a
 * button that runs onDismiss. Closing the sheet runs onDismiss only when it is dismissible. rounded is the shape of
 * the sheet's top corners, which the plain renderer does not draw.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedReceiverParameter")
fun ComposeCards.ErrorContent(
    hidden: Boolean,
    title: String?,
    onDismiss: () -> Unit,
    modifier: Modifier,
    rounded: Boolean,
    dismissible: Boolean,
    dismissText: String?,
    content: Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    val sheet: @Composable () -> Unit = {
        BottomSheet(visible = !hidden, onDismiss = { if (dismissible) onDismiss() }) {
            Column(modifier) {
                if (title != null) {
                    app.markdown.AppText(title, Modifier.padding(16.dp), style = AppTextStyle.H4)
                }
                (content as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
                if (dismissText != null) {
                    TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) { Text(dismissText) }
                }
            }
        }
    }
    (sheet as Function2<Any?, Any?, Any?>).invoke(composer, 0)
}
