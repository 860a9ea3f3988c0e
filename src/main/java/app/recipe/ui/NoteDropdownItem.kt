package app.recipe.ui

import androidx.compose.runtime.MutableState

/**
 * A note menu item's click (kind 1: Edit): closes the menu ([menuShown]) and passes the note's
 * [index] to [onSelect].
 */
class NoteDropdownItem(
    private val onSelect: (Int) -> Unit,
    private val index: Int,
    private val menuShown: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        menuShown.value = false
        onSelect(index)
    }
}
