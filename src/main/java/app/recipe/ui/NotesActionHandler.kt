/*
 * Turns a kind code plus an untyped argument into one state change on the notes view model. Kinds
 * 0 to 4 delete a note, open a note for editing, store loaded notes, or record a delete or load
 * failure. Every other kind is treated as a save failure. The argument is cast to the type each
 * kind expects (an Int index, a note list or a Throwable), so a caller must pair each kind with a
 * matching value, or the cast throws.
 */
package app.recipe.ui

import com.landevo.app.recipe.model.NoteState
import app.recipe.viewmodel.RecipeNotesViewModel
import com.landevo.app.network.graphql.model.recipe.RecipeNote
import timber.log.Timber

/**
 * NotesActionHandler Lambda - Handles actions dispatched from notes screen
 * Takes an action type parameter to handle different scenarios
 */
class NotesActionHandler(
    private val viewModel: RecipeNotesViewModel,
    private val kind: Int
) : (Any?) -> Unit {
    override operator fun invoke(param: Any?) {
        when (kind) {
            // Delete note at index
            0 -> (param as Int).let { viewModel.deleteNote(it) }

            // Edit note - close other editing notes and set this one to EDITING
            1 -> {
                // Example: for notes [A EDITING, B VIEWING, C EDITING] and index 1, the result is
                // [A VIEWING, B EDITING, C VIEWING], and expandedNoteId becomes B's id.
                val indexToEdit = param as Int
                val currentState = viewModel.stateFlow.value
                val updatedNotes = currentState.notes.toMutableList()

                // Close any other open editors
                for (i in updatedNotes.indices) {
                    if (i != indexToEdit && updatedNotes[i].noteState == NoteState.EDITING) {
                        updatedNotes[i] = updatedNotes[i].copy(noteState = NoteState.VIEWING)
                    }
                }

                // An index past the end writes nothing, so the other editors closed in the local
                // copy stay open in the visible state.
                if (indexToEdit < updatedNotes.size) {
                    val editedNote = updatedNotes[indexToEdit].copy(noteState = NoteState.EDITING)
                    updatedNotes[indexToEdit] = editedNote
                    viewModel.stateFlow.value = currentState.copy(
                        isEditingNote = true,
                        expandedNoteId = editedNote.id,
                        notes = updatedNotes
                    )
                }
            }
            // Notes loaded
            2 -> {
                // The list replaces the current notes entirely, including any unsaved note, and
                // loading ends; the list's element type is not checked at runtime.
                val notes = param as List<RecipeNote>
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    notes = notes,
                    isLoading = false,
                    errorMessage = null
                )
            }
            // Deleting a note failed
            3 -> {
                // The full exception goes to the log, while the user sees only a fixed message;
                // the loading flag is left as it was.
                val error = param as Throwable
                Timber.e(error, "Failed to delete note from backend")
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    errorMessage = "Failed to delete note"
                )
            }
            // Loading notes failed
            4 -> {
                // Unlike the delete and save failures, this branch also clears isLoading, so the
                // screen leaves its loading state.
                val error = param as Throwable
                Timber.e(error, "Failed to load recipe notes")
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    isLoading = false,
                    errorMessage = "Failed to load notes"
                )
            }
            // Save note failed
            else -> {
                val error = param as Throwable
                Timber.e(error, "Failed to save note")
                viewModel.stateFlow.value = viewModel.stateFlow.value.copy(
                    errorMessage = "Failed to save note"
                )
            }
        }
    }
}
