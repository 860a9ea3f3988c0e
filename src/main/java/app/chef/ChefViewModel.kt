/*
 * Holds the chef screen's UI state and starts profile loads. loadChef marks the state as loading,
 * then subscribes to the author lookup with FunctionAdapter-wrapped callbacks: ChefProfileLoader
 * for data and ChefProfileErrorHandler for errors, and both write back into uiState.
 * onChefUnfollowed is called by the unfollow action after a successful request.
 */
package app.chef

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cms.AuthorProfiles
import app.chef.model.ChefInfo
import app.chef.model.ChefUiState
import com.landevo.app.util.Preferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChefViewModel : ViewModel() {

    val uiState = MutableStateFlow(ChefUiState(true, null, emptyList(), "", "", null, false, false, null, false))
    /**
     * Read-only view for observers; writers go through uiState.
     */
    val uiStateFlow = uiState.asStateFlow()

    private val analytics = AuthorProfiles()

    // Disposables
    val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        disposables.dispose()
    }

    /**
     * Load chef profile by slug
     */
    fun loadChef(slug: String) {
        // Clearing the error first hides any previous failure message while the new load runs.
        uiState.value = uiState.value.copy(isLoading = true, error = null)

        viewModelScope.launch {
            // The first adapter receives the result and the second the throwable, matching
            // subscribe's success-then-error consumer order.
            AuthorProfiles.findAuthorProfileById(slug).subscribe(
                FunctionAdapter(0, ChefProfileLoader(this, this@ChefViewModel)),
                FunctionAdapter(1, ChefProfileErrorHandler(this@ChefViewModel))
            )
        }
    }

    /**
     * Removes the chef from the user's followed authors after a successful unfollow.
     */
    fun onChefUnfollowed(chef: ChefInfo, state: ChefUiState) {
        // Update user's following list
        val currentUser = Preferences.user
        // Removes every entry with the chef's id, so duplicate entries are removed as well.
        val updatedAuthorsFollowing =
            currentUser.authorsFollowing.filter { it.id != chef.id }
        // maxOf keeps the count at zero or above: a count of 0 minus 1 stays 0.
        Preferences.user = currentUser.copy(
            followingCount = maxOf(0, currentUser.followingCount - 1),
            authorsFollowing = updatedAuthorsFollowing
        )

        // Update UI state
        uiState.value =
            state.copy(
                error = null,
                isFollowing = false,
                isFollowInProgress = false
            )
    }
}
