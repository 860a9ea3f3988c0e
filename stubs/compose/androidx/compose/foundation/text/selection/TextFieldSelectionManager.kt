// Stand-in for Compose foundation's TextFieldSelectionManager (a plain renderer): the selection of one
// text field; deselect collapses it where the field was tapped.
package androidx.compose.foundation.text.selection

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldSelectionManager {
    var value: TextFieldValue = TextFieldValue()
    var onValueChange: (TextFieldValue) -> Unit = { value = it }

    /** Collapses the selection, at its end when no position is given (no layout to map it). */
    fun deselect(position: Offset? = null) {
        onValueChange(value.copy(selection = TextRange(value.selection.end, value.selection.end)))
    }
}
