package app.recipe.ui

import androidx.compose.runtime.Z

/**
 * A menu item's click: closes the menu (first state to false) and opens what it leads to (second state to true).
 * kind 3 is the only body.
 */
class ToggleStateAction(
    private val first: Z<Boolean>,
    private val second: Z<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        first.setValue(false)
        second.setValue(true)
    }
}
