package buttons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import composable.ComposableFunction

/**
 * The content slot of ActionButton's button: runs the caller's content inside the button's row.
 * kind tells apart the places that build one.
 */
class ButtonContent(private val content: ComposableFunction?, val kind: Int) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        content?.invoke(composer, 0)
    }
}
