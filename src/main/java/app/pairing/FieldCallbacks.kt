/*
 * Routes one-argument text-field callbacks onto a shared TextFieldState, picking the branch by the
 * integer kind: focus changes, the decoration's layout coordinates, a new field value, and IME
 * actions passed to the pointer handler. Each branch casts the argument to the type its kind
 * expects, so a mismatched kind and argument throws ClassCastException.
 */
package app.pairing

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Callbacks bound to a [TextFieldState], selected by [kind].
 */
class FieldCallbacks(
    private val owner: TextFieldState,
    private val kind: Int,
) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            owner.focusedState.value = p1 as Boolean
            Unit
        }
        1 -> {
            val coords = p1 as LayoutCoordinates
            // With no cached text layout, the safe call drops the coordinates.
            owner.textLayoutCache()?.decorationCoords = coords
            Unit
        }
        2 -> {
            val selection = p1 as TextFieldValue
            // Handle mode and toolbar are reset only when the incoming text differs from the
            // owner's current text.
            val hadText = selection.annotatedString.text == owner.annotatedString?.text
            if (!hadText) {
                owner.handleMode = HandleMode.None
                // A showing toolbar is hidden; otherwise only the hidden flag is cleared.
                if (owner.toolbarShowing.value) {
                    owner.toolbarShowing.value = false
                } else {
                    owner.toolbarHidden.value = false
                }
            }
            // The selection is reset before the new value is forwarded, and the scope is
            // invalidated last.
            owner.updateSelection(TextRange.Zero)
            owner.collapseSelection(TextRange.Zero)
            owner.onSelectionChange(selection)
            owner.recomposeScope.invalidate()
            Unit
        }
        3 -> {
            owner.pointerHandler.onPointer(p1 as ImeAction)
            Unit
        }
        else -> {
            // Unlike kind 3, this returns whatever onPointer returns instead of Unit.
            owner.pointerHandler.onPointer(p1 as ImeAction)
        }
    }
}
