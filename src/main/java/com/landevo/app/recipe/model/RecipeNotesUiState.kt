/*
 * Immutable state for a recipe's notes screen, tracking notes, add, edit and expanded selections,
 * and loading and error fields beside UiState's.
 */
package com.landevo.app.recipe.model

import app.markdown.UiState
import com.landevo.app.network.graphql.model.recipe.RecipeNote

data class RecipeNotesUiState(
    val notes: List<RecipeNote> = emptyList(),
    override val isLoading: Boolean = false,
    override val isError: Boolean = false,
    val isAddingNote: Boolean = false,
    val isEditingNote: Boolean = false,
    val editingNoteId: String? = null,
    val error: String? = null,
    val isLoadingNotes: Boolean = false,
    val errorMessage: String? = null,
    val expandedNoteId: String? = null,
    override val shouldShowGrillPadding: Boolean = false
) : UiState {
    /**
     * Only shouldShowGrillPadding changes, and copy keeps every other field.
     */
    override fun copyWithGrillPadding(shouldShowGrillNavPadding: Boolean): UiState =
        copy(shouldShowGrillPadding = shouldShowGrillNavPadding)
}
