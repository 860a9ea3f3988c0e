/*
 * Maps note results from two GraphQL sources into RecipeNote display objects. Each note starts as
 * not new and in the VIEWING state. createdAt becomes a display string using one shared pattern:
 * full month name, two-digit day and four-digit year.
 */
package com.landevo.app.network.graphql.model.recipe

import app.graphql.ListNotesQuery
import app.graphql2.NoteFragment
import com.landevo.app.recipe.model.NoteState
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

data class RecipeNote(
    val id: String = "",
    val recipeId: String = "",
    val comment: String = "",
    val createdAt: String = "",
    var isBrandNew: Boolean = false,
    var noteState: NoteState = NoteState.VIEWING
) {
    companion object {
        /**
         * ofPattern without a locale uses the default locale, so month names follow the device
         * language.
         */
        private val formatter = DateTimeFormatter.ofPattern("MMMM dd, yyyy")

        /**
         * Drops null hits and returns an empty list for a null input. createdAt keeps only the
         * text before the first 'T' and parses it as an ISO date before formatting it.
         */
        fun fromGraphQL(hits: List<ListNotesQuery.Hit?>?): List<RecipeNote> {
            return hits?.mapNotNull { hit ->
                hit?.let {
                    val recipeNoteFragment = hit.noteFragment
                    RecipeNote(
                        id = recipeNoteFragment.id,
                        recipeId = recipeNoteFragment.recipeId,
                        comment = recipeNoteFragment.comment,
                        createdAt = LocalDate.parse(recipeNoteFragment.createdAt.toString().substring(0, recipeNoteFragment.createdAt.toString().indexOf('T')))
                            .format(formatter),
                        isBrandNew = false,
                        noteState = NoteState.VIEWING
                    )
                }
            } ?: emptyList()
        }

        /**
         * Returns null for a null fragment. createdAt is set to the current local time, not to a
         * timestamp from the fragment.
         */
        fun fromGraphQL(fragment: NoteFragment?): RecipeNote? {
            return fragment?.let {
                RecipeNote(
                    id = it.id,
                    recipeId = it.recipeId,
                    comment = it.comment,
                    createdAt = LocalDateTime.now().format(formatter),
                    isBrandNew = false,
                    noteState = NoteState.VIEWING
                )
            }
        }
    }
}
