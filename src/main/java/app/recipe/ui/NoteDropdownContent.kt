/*
 * Composes a note's action menu as an Edit item and a Delete item, with a thin surface-colored bar
 * between them. The Edit click handler is built from onSelect, the note's index, the first state
 * and kind 1, and is remembered with onSelect and index as keys. The Delete click handler is built
 * from both boolean states with kind 1 and is remembered without keys.
 */
package app.recipe.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.markdown.AppColors as Colors

/**
 * NoteDropdownContent Lambda - Generates DropdownMenuItems for note action menu
 * Creates two menu items separated by a divider line
 */
class NoteDropdownContent(
    private val index: Int,
    private val state: MutableState<Boolean>,
    private val otherState: MutableState<Boolean>,
    private val onSelect: (Int) -> Unit
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        DropdownMenuItem(
            text = { Text("Edit") },
            onClick = remember(onSelect, index) {
                // With onSelect and index as keys, the handler is rebuilt whenever either one
                // changes, so a reused menu for another row does not keep an old index.
                NoteDropdownItem(onSelect, index, state, 1)
            },
            trailingIcon = { Icon(Icons.Filled.Edit, contentDescription = null) }
        )
        // A full-width bar, 2 dp high and drawn in the surface color, acts as the divider between
        // the two items.
        Spacer(
            modifier = Modifier
                .background(Colors.surface, RectangleShape)
                .fillMaxWidth(1f)
                .height(2.dp)
        )
        DropdownMenuItem(
            text = { Text("Delete") },
            onClick = remember {
                // With no keys, the handler is created once for this place in the composition and
                // keeps the two state objects it first received, even if later instances hold
                // different ones.
                NoteMenuStateAction(state, otherState, 1)
            },
            trailingIcon = { Icon(Icons.Filled.Delete, contentDescription = null) }
        )
    }
}
