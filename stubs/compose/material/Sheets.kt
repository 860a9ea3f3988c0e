// Stand-in for Jetpack Compose material3's ModalBottomSheet in compiled form under the name material.Sheets (a plain
// renderer): modalSheet(visible, onDismissRequest, modifier, scrimColor, sheetState, shape, dragHandle,
// containerColor, tonalElevation, sheetMaxWidth, content) shows its content (a column scope) while visible.
package material

import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object Sheets {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun modalSheet(
        visible: Boolean, onDismissRequest: () -> Unit, modifier: Any?, scrimColor: Long, sheetState: Any?, shape: Any?,
        dragHandle: Any?, containerColor: Any?, tonalElevation: Float, sheetMaxWidth: Float, content: Any?,
        composer: Any?, changed: Int, defaults: Int,
    ) {
        if (!visible) return
        val body: @Composable () -> Unit = {
            val c = currentComposer
            ModalBottomSheet(onDismissRequest, modifier as? Modifier ?: Modifier) {
                // A composable lambda is every FunctionN at once, which Kotlin's cast to Function3 refuses.
                if (content is androidx.compose.runtime.internal.ComposableLambda) content.invoke(this, c, 0)
                else (content as Function3<Any?, Any?, Any?, Any?>).invoke(this, c, 0)
            }
        }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
