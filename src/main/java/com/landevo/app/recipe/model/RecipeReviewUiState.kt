/*
 * Immutable state of a paged list of recipe reviews that implements UiState. Loading, paging and
 * sort fields travel with the reviews, and changes are made by copy.
 */
package com.landevo.app.recipe.model

import app.markdown.UiState
import com.landevo.app.network.graphql.model.recipe.RatingSummary

data class RecipeReviewUiState(
    val reviews: List<RecipeReviewData> = emptyList(),
    val ratingSummary: RatingSummary? = null,
    override val isLoading: Boolean = false,
    override val isError: Boolean = false,
    val isLoadingMore: Boolean = false,
    val hasMoreReviews: Boolean = true,
    val currentPage: Int = 0,
    val error: String? = null,
    val currentSortOption: ReviewSortOption = ReviewSortOption.NONE,
    override val shouldShowGrillPadding: Boolean = false
) : UiState {

    /**
     * Replaces only the padding flag and keeps the reviews and paging fields as they were.
     */
    override fun copyWithGrillPadding(grillPadding: Boolean): UiState =
        copy(shouldShowGrillPadding = grillPadding)
}
