/*
 * Maps a notes response to its notes list unchanged, so later steps such as LatestNoteSelector can
 * work on the list.
 */
package com.landevo.app.burger.recipe

import com.landevo.app.model.dto.recipe.NoteDTO
import com.landevo.app.model.response.RecipeNotesResponse
import io.reactivex.functions.Function

object NotesExtractor: Function<RecipeNotesResponse, List<NoteDTO>> {
    override fun apply(response: RecipeNotesResponse): List<NoteDTO> {
        return response.notes
    }
}
