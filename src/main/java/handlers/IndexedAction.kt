package handlers

import app.recipe.viewmodel.RecipeNotesViewModel
import com.landevo.app.network.graphql.model.recipe.RecipeNote
import com.landevo.app.recipe.model.NoteState
import com.landevo.app.recipe.model.RecipeNotesUiState

/** A note saved: the note at [index] takes the id of the server's answer, is no longer brand new, and shows in viewing mode. */
class IndexedAction(private val viewModel: RecipeNotesViewModel, private val index: Int, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val state = viewModel._state.value as RecipeNotesUiState
        val note = state.notes.getOrNull(index) ?: return
        val notes = state.notes.toMutableList()
        notes[index] = note.copy(id = (result as RecipeNote).id, isBrandNew = false, noteState = NoteState.VIEWING)
        viewModel._state.value = state.copy(notes = notes, isAddingNote = false)
    }
}
