/*
 * Callbacks that take the boolean result of a follow or unfollow request and apply it to the
 * stored user in Preferences and to the view model's UI state. Each action copies the state
 * snapshot it was built with, not the flow's current value. On success, the follow path edits the
 * user record itself, while the unfollow path hands off to ChefViewModel.onChefUnfollowed. On
 * failure, both only set an error message and clear the in-progress flag.
 */
package app.chef

import app.chef.model.ChefInfo
import app.chef.model.ChefUiState
import com.landevo.app.network.graphql.model.recipe.RecipeAuthor
import com.landevo.app.util.Preferences
import timber.log.Timber

/**
 * Handles the result of following a chef.
 */
class ChefFollowAction(
    private val viewModel: ChefViewModel,
    private val chef: ChefInfo,
    private val state: ChefUiState
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            // Update user's following list
            val currentUser = Preferences.user
            // Create author info
            val author =
                RecipeAuthor(
                    chef.id,
                    chef.name,
                    chef.bio,
                    0,
                    chef.imageUrl
                )
            // Appends without checking for an entry with the same id, and followingCount goes up
            // by one on every success.
            val updatedAuthorsFollowing = currentUser.authorsFollowing + author
            // The new record is built from the user read at the start of this call, so it replaces
            // whatever is stored at write time.
            Preferences.user = currentUser.copy(
                followingCount = currentUser.followingCount + 1,
                authorsFollowing = updatedAuthorsFollowing
            )

            // Update UI state
            viewModel.uiState.value =
                state.copy(
                    error = null,
                    isFollowing = true,
                    isFollowInProgress = false
                )

            Timber.d("Successfully followed chef: ${chef.name}")
        } else {
            // Handle failure
            viewModel.uiState.value =
                state.copy(
                    error = "Failed to follow chef",
                    isFollowInProgress = false
                )
        }
    }
}

/**
 * Handles the result of unfollowing a chef.
 */
class ChefUnfollowAction(
    private val viewModel: ChefViewModel,
    private val chef: ChefInfo,
    private val state: ChefUiState
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        if (success) {
            // The stored following list and the UI state are both updated inside the view model.
            viewModel.onChefUnfollowed(chef, state)

            Timber.d("Successfully unfollowed chef: ${chef.name}")
        } else {
            // Handle failure
            viewModel.uiState.value =
                state.copy(
                    error = "Failed to unfollow chef",
                    isFollowInProgress = false
                )
        }
    }
}
