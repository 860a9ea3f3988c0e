/*
 * One callback object serves the recipe reviews screen in two roles, chosen by variant. With
 * variant 0 it takes a chosen ReviewSortOption, stores it in the view model's state and sortInput,
 * and reloads the reviews for the current recipe and slug. With any other variant it takes a
 * Throwable from a failed load and only rewrites the UI state.
 */
package app.recipe.ui

import app.graphql.schema.ListRatingsSortInput as ReviewSortInput
import app.recipe.viewmodel.RecipeReviewViewModel
import com.google.android.gms.internal.measurement.z2_2
import com.landevo.app.recipe.model.RecipeReviewUiState
import com.landevo.app.recipe.model.ReviewSortOption
import timber.log.Timber

// Callbacks of the recipe reviews screen; the variant selects sort change or load failure
class RecipeReviewsHandler(
    val viewModel: RecipeReviewViewModel,
    val variant: Int,
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // p1 must be a ReviewSortOption here; any other argument throws
                // ClassCastException.
                val option = p1 as ReviewSortOption
                val forest = Timber.a
                forest.a("RecipeReviewsScreen: onSortOptionChange called with " + option)
                val viewModel = this.viewModel
                forest.a("setSortOption called with: " + option)
                val state = viewModel.stateFlow
                // The option is stored before the id check, so the state shows it even when no
                // reload follows.
                state.value = (state.value as RecipeReviewUiState).copy(currentSortOption = option)
                val none = ReviewSortOption.NONE
                val absent = com.apollographql.apollo.api.Optional.Absent
                // NONE clears sorting by setting sortInput to Absent instead of building an empty
                // ReviewSortInput.
                if (option == none) {
                    forest.a("Clearing sort filter")
                    viewModel.sortInput = absent
                    if (viewModel.currentRecipeId.length > 0 && viewModel.currentSlugId.length > 0) {
                        viewModel.loadReviews(
                            viewModel.currentRecipeId, false, viewModel.currentSlugId, viewModel.currentLoadOption
                        )
                    }
                } else {
                    val fieldValue = option.fieldValue
                    // Each null part becomes Absent. For example, a field with a null direction
                    // gives ReviewSortInput(Absent, Present(field)), because the constructor takes
                    // direction first.
                    val field = if (fieldValue == null) absent else com.apollographql.apollo.api.Optional.Present(fieldValue)
                    val directionValue = option.directionValue
                    val direction = if (directionValue != null) com.apollographql.apollo.api.Optional.Present(directionValue) else absent
                    val sortInput = ReviewSortInput(direction, field)
                    forest.a(
                        z2_2.i(
                            "Applying sort filter: field=", option.fieldValue, ", direction=",
                            option.directionValue
                        )
                    )
                    viewModel.sortInput = com.apollographql.apollo.api.Optional.Present(sortInput)
                    val recipeId = viewModel.currentRecipeId
                    val slugId = viewModel.currentSlugId
                    forest.a(
                        "applySortFilter: sortInput=" + sortInput + ", currentRecipeId=" + recipeId +
                            ", currentSlugId=" + slugId
                    )
                    // The reload runs only when both the recipe id and the slug id are non-empty.
                    // It passes false as the second argument along with the stored load option.
                    if (viewModel.currentRecipeId.length > 0 && viewModel.currentSlugId.length > 0) {
                        forest.a("Reloading reviews with sort filter")
                        viewModel.loadReviews(
                            viewModel.currentRecipeId, false, viewModel.currentSlugId, viewModel.currentLoadOption
                        )
                    }
                }
                return Unit
            }
            else -> {
                val error = p1 as Throwable
                Timber.a.f(error, "Failed to load recipe reviews")
                val state = viewModel.stateFlow
                // Both loading flags are cleared, so a first load and a paging load end the same
                // way on failure. copy keeps every other field.
                state.value = (state.value as RecipeReviewUiState).copy(
                    isLoading = false,
                    isLoadingMore = false,
                    error = "Failed to load reviews"
                )
                return Unit
            }
        }
    }
}
