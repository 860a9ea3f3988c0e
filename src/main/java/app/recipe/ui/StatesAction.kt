package app.recipe.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Z

/** Closes a menu (expanded) and sets a flag state; variant 2 raises the flag (shows the dialog it opens). */
class StatesAction(
    @JvmField val target: Z<Any?>,
    @JvmField val expanded: MutableState<Any?>,
    @JvmField val variant: Int,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        target.setValue(variant == 2)
    }
}
