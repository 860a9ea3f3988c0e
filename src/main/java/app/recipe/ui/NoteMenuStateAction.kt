package app.recipe.ui

import androidx.compose.runtime.MutableState

/**
 * The note menu's Delete click (kind 1): closes the menu ([menuShown]) and shows the delete
 * confirmation ([confirmShown]).
 */
class NoteMenuStateAction(
    private val menuShown: MutableState<Boolean>,
    private val confirmShown: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        menuShown.value = false
        confirmShown.value = true
    }
}
