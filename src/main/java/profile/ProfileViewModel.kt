package profile

import androidx.lifecycle.ViewModel
import app.graphql.DeleteAvatarMutation
import com.landevo.app.network.graphql.GraphQlService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import io.sentry.clientreport.d_2
import kotlinx.coroutines.rx3.rxSingle
import app.account.ProfileRefreshAction
import com.landevo.app.network.graphql.model.User
import com.landevo.app.network.graphql.model.recipe.RecipeAuthor
import kotlinx.coroutines.flow.MutableStateFlow
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposables

/**
 * The profile tab's view model: the signed-in user with the counts, grills and followed authors
 * shown on the tab, and the avatar upload and refresh flags.
 */
class ProfileViewModel : ViewModel() {
    @JvmField
    val state: MutableStateFlow<ProfileTabUiState> = MutableStateFlow(ProfileTabUiState())

    /** The same state under the name the Kotlin callers use. */
    val uiStateHolder: MutableStateFlow<ProfileTabUiState>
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

    /** Deletes the avatar (DeleteAvatarMutation); ProfileResultHandler 4 takes the answer, 5 a failure. */
    fun deleteAvatar() {
        uiStateHolder.value = uiStateHolder.value.copy(isUploadingAvatar = true)
        val subscription = rxSingle { d_2(GraphQlService.client, DeleteAvatarMutation()).n() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ProfileResultHandler(this, 4)(it) }, { ProfileResultHandler(this, 5)(it) })
        disposables.add(Disposables.fromAction { subscription.dispose() })
    }

    override fun onCleared() {
        disposables.dispose()
    }
}
