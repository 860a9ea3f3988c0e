// Stand-in for Jetpack Compose UI windows (a plain renderer): a dialog or popup is an overlay node in the same tree.
@file:JvmName("AndroidDialog_androidKt")
package androidx.compose.ui.window

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Node

class DialogProperties(val dismissOnBackPress: Boolean = true, val dismissOnClickOutside: Boolean = true, val usePlatformDefaultWidth: Boolean = true,
                       val decorFitsSystemWindows: Boolean = true, val securePolicy: Any? = null)
class PopupProperties(val focusable: Boolean = false, val dismissOnBackPress: Boolean = true, val dismissOnClickOutside: Boolean = true)
interface DialogWindowProvider { val window: android.view.Window }

/**
 * onDismissRequest and properties are ignored, so nothing ever dismisses it, while Compose calls
 * onDismissRequest on back press or an outside tap.
 */
@Composable fun Dialog(onDismissRequest: () -> Unit, properties: DialogProperties = DialogProperties(), content: @Composable () -> Unit) {
    Node("dialog", Modifier, { it.overlay = true }, content)
}
@Composable fun Popup(alignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart, offset: androidx.compose.ui.unit.IntOffset = androidx.compose.ui.unit.IntOffset(0, 0),
                      onDismissRequest: (() -> Unit)? = null, properties: PopupProperties = PopupProperties(), content: @Composable () -> Unit) {
    Node("popup", Modifier, { it.overlay = true }, content)
}
