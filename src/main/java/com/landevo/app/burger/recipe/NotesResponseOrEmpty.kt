/*
 * Unwraps an optional notes response, falling back to RecipeNotesResponse.EMPTY_RESPONSE so later
 * steps always receive a response object.
 */
package com.landevo.app.burger.recipe

import com.landevo.app.model.response.RecipeNotesResponse
import io.reactivex.functions.Function
import java.util.Optional

object NotesResponseOrEmpty: Function<Optional<RecipeNotesResponse>, RecipeNotesResponse> {
    override fun apply(response: Optional<RecipeNotesResponse>): RecipeNotesResponse {
        return response.orElse(RecipeNotesResponse.EMPTY_RESPONSE)
    }
}
