package app.draggable

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** The modal sheet's building blocks in compiled form (their arguments, then the composer and the changed flags). */
object ClickableModifiers {
    /**
     * The sheet's surface in [scope]: a box with [modifier] (its shape, background, size callback and
     * semantics) holding [content], a composable lambda.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun sheet(scope: ModalBottomSheetScope, modifier: Any?, content: Any?, composer: Any?, changed: Int) {
        val surface: @Composable () -> Unit = {
            Box(modifier as? Modifier ?: Modifier) {
                (content as Function2<Any?, Any?, Any?>).invoke(currentComposer, 0)
            }
        }
        (surface as (Composer, Int) -> Unit).invoke(composer as Composer, 0)
    }
}
