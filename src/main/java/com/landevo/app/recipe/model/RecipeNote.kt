/*
 * Recipe note data; mutable flags track newness and edit-or-view mode, defaulting to viewing.
 */
package com.landevo.app.recipe.model

data class RecipeNote(
    val id: String = "",
    val recipeId: String = "",
    val comment: String = "",
    val createdAt: String = "",
    var isBrandNew: Boolean = false,
    var noteState: NoteState = NoteState.VIEWING,
)
