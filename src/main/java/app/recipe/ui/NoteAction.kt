package app.recipe.ui

import com.landevo.app.recipe.model.NoteState
import app.recipe.viewmodel.RecipeNotesViewModel
import com.landevo.app.network.graphql.model.recipe.RecipeNote
import java.time.LocalDateTime

/**
 * Generic action handler for notes screen operations
 *
 * @param viewModel The RecipeNotesViewModel instance
 * @param text Text parameter used by the action
 * @param kind The specific action to perform (0 adds a new note, any other kind clears the error and reloads notes)
 */
class NoteAction(
    private val viewModel: RecipeNotesViewModel,
    private val text: String,
    private val kind: Int
) : () -> Unit {
    /**
     * Only KIND_SAVE is matched explicitly. Any other kind, KIND_DONE included, clears the error
     * and reloads.
     */
    companion object {
        const val KIND_SAVE = 0
        const val KIND_DONE = 1
    }

    override fun invoke() {
        when (kind) {
            KIND_SAVE -> {
                val currentState = viewModel.stateFlow.value
                // Returns early while a note is already being added, so repeated saves cannot
                // stack new notes.
                if (currentState.isAddingNote) return

                // Only add a note if there is no brand-new note yet
                if (currentState.notes.isNullOrEmpty() || currentState.notes?.any { it.isBrandNew } == false) {
                    // Switch any open EDITING note back to VIEWING
                    val latestState = viewModel.stateFlow.value
                    // Open editors on existing notes go back to VIEWING, and the expanded note is
                    // cleared.
                    viewModel.stateFlow.value = latestState.copy(
                        notes = latestState.notes.map { note ->
                            if (note.noteState == NoteState.EDITING && !note.isBrandNew) {
                                note.copy(noteState = NoteState.VIEWING)
                            } else {
                                note
                            }
                        },
                        isEditingNote = false,
                        expandedNoteId = null
                    )

                    // Built from the state left by the write above. The
                    // unsaved note gets empty ids and is placed first, ahead of any existing
                    // notes.
                    val updatedState = viewModel.stateFlow.value
                    viewModel.stateFlow.value = updatedState.copy(
                        isAddingNote = true,
                        notes = listOf(
                            RecipeNote(
                                id = "",
                                comment = text,
                                recipeId = "",
                                createdAt = LocalDateTime.now().format(viewModel.dateFormatter),
                                isBrandNew = true,
                                noteState = NoteState.EDITING
                            )
                        ) + (updatedState.notes ?: emptyList())
                    )
                }
            }
            else -> {
                val currentState = viewModel.stateFlow.value
                viewModel.stateFlow.value = currentState.copy(
                    errorMessage = null
                )
                // Here text is passed to loadRecipeNotes rather than used as note content.
                viewModel.loadRecipeNotes(text)
            }
        }
    }
}
