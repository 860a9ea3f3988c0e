/*
 * Immutable state of a recipe review form that implements UiState. Each change yields a copy, and
 * canSubmit derives readiness from the entered fields.
 */
package com.landevo.app.recipe.model

import app.markdown.UiState
import com.landevo.app.network.graphql.model.recipe.Recipe

data class RecipeReviewFormUiState(
    val recipe: Recipe = Recipe(),
    val rating: Int = 0,
    val title: String = "",
    val comment: String = "",
    val agreeToTerms: Boolean = false,
    val isSubmitting: Boolean = false,
    val isSubmitted: Boolean = false,
    val error: String? = null,
    val showSuccessDialog: Boolean = false,
    val showErrorDialog: Boolean = false,
    override val shouldShowGrillPadding: Boolean = false,
    override val isLoading: Boolean = false,
    override val isError: Boolean = false,
    val reviewImageUri: android.net.Uri? = null,
    val isReviewAdded: Boolean = false,
    val hasReviewSubmitError: Boolean = false
) : UiState {

    /**
     * Replaces only the padding flag and leaves every form field as it was.
     */
    override fun copyWithGrillPadding(grillPadding: Boolean): UiState =
        copy(shouldShowGrillPadding = grillPadding)

    /**
     * True only with a rating above zero, a non-blank title, terms agreed and a comment of at
     * least MIN_COMMENT_LENGTH (50) characters; a 49-character comment keeps it false.
     */
    val canSubmit: Boolean
        get() = rating > 0 &&
                !title.isBlank() &&
                comment.length >= MIN_COMMENT_LENGTH &&
                agreeToTerms

    companion object {
        const val MAX_TITLE_LENGTH = 50
        const val MIN_COMMENT_LENGTH = 50
        const val MAX_COMMENT_LENGTH = 500
    }
}
