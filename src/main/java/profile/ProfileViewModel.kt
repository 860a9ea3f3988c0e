package profile

import androidx.lifecycle.ViewModel
import app.account.ProfileRefreshAction
import com.landevo.app.network.graphql.model.User
import com.landevo.app.network.graphql.model.recipe.RecipeAuthor
import flow.StateFlowFactory
import flow.StateFlowImpl
import io.reactivex.disposables.CompositeDisposable

/**
 * The profile tab's view model: the signed-in user with the counts, grills and followed authors
 * shown on the tab, and the avatar upload and refresh flags.
 */
class ProfileViewModel : ViewModel() {
    @JvmField
    val state: StateFlowImpl<ProfileTabUiState> = StateFlowFactory.create(ProfileTabUiState())

    /** The same state under the name the Kotlin callers use. */
    val uiStateHolder: StateFlowImpl<ProfileTabUiState>
        get() = state

    /** Subscriptions of the refresh requests, disposed with the view model. */
    @JvmField
    val disposables = CompositeDisposable()

    /**
     * Reloads the signed-in user from the server (getSelf); a request while one is running is
     * dropped.
     */
    fun refreshProfile() {
        ProfileRefreshAction(this, 2).invoke()
    }

    fun refreshUser() {
        refreshProfile()
    }

    /** The followed authors as the users the tab lists: name, id and avatar. */
    fun mapFollowers(authorsFollowing: List<RecipeAuthor>): List<User> =
        authorsFollowing.map { author -> User(firstName = author.name, id = author.id, avatar = author.avatarUrl) }

    override fun onCleared() {
        disposables.dispose()
    }
}
