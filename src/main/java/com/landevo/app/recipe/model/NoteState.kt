/*
 * Whether a note is being edited or only displayed.
 */
package com.landevo.app.recipe.model

enum class NoteState {
    EDITING,
    VIEWING,
}
