/*
 * Handles results of profile requests as a function object taking one untyped argument, and the
 * integer action fixed at construction decides how that argument is cast and applied. Most
 * branches copy the view model's current ProfileTabUiState to clear a busy flag and to set or
 * clear an error. Failure branches cast the argument to Throwable and log it. The user branch
 * stores the fetched User in Preferences and GrillCache, publishes it, then asks MqttManager to
 * reset and reconnect.
 */
package profile

import app.account.ProfileRefreshAction
import com.apollographql.apollo.api.ApolloResponse as ApiResponse
import app.graphql.DeleteAvatarMutation
import app.grill.cache.GrillCache
import app.mqtt.MqttManager
import com.landevo.app.network.graphql.model.User
import com.landevo.app.util.Preferences
import timber.log.Timber

// Shared callback for the profile screen's requests; [action] selects which result is handled.
class ProfileResultHandler(
    private val viewModel: ProfileViewModel,
    private val action: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (action) {
            // Action 0 ignores its argument and only starts a user refresh.
            0 -> viewModel.refreshUser()
            1 -> {
                // Each cast throws ClassCastException if the handler receives a value of another
                // type than its action expects.
                val user = p1 as User
                Timber.d("getSelf completed successfully, updating local data")
                Preferences.user = user
                // The cache is updated before getDalvetro() below, so the new state lists the
                // refreshed devices.
                GrillCache.setDalvetroFromDevices(user.devices)
                val state = viewModel.uiStateHolder.value
                // savedRecipeCount is the number of saved content IDs: three IDs give 3.
                val savedRecipeCount = user.savedContentIds.size
                val followers = viewModel.mapFollowers(user.authorsFollowing)
                // error is set to null, so a message left by an earlier failed refresh is cleared.
                viewModel.uiStateHolder.value = state.copy(
                    user = user,
                    savedRecipeCount = savedRecipeCount,
                    dalvetro = GrillCache.getDalvetro(),
                    followers = followers,
                    error = null
                )
                val mqttManager = MqttManager.getInstance()
                val onReconnected = ProfileRefreshAction(viewModel, 3)
                // The failure callback is this class with action 3, so a failed reconnect is
                // logged and clears isRefreshing.
                val onReconnectFailed = ProfileResultHandler(viewModel, 3)
                Timber.d("[MQTT] Reconnect requested")
                // The two anonymous objects only adapt the callbacks to the interfaces that
                // resetClientAndConnect takes.
                mqttManager.resetClientAndConnect(object : wd.a_2 { override fun invoke() = onReconnected.invoke() },
                    object : wd.c_2 { override fun invoke(p1: Any?) = onReconnectFailed.invoke(p1) })
            }
            2 -> {
                Timber.e(p1 as Throwable, "Failed to refresh user data")
                // The holder is read again at each write, so each update is applied to the latest
                // state.
                viewModel.uiStateHolder.value = viewModel.uiStateHolder.value.copy(
                    isRefreshing = false,
                    error = "Failed to refresh profile"
                )
            }
            3 -> {
                Timber.e(p1 as Throwable, "Failed to refresh MQTT connection")
                viewModel.uiStateHolder.value = viewModel.uiStateHolder.value.copy(isRefreshing = false)
            }
            4 -> {
                val response = p1 as ApiResponse<DeleteAvatarMutation.Data>
                // Deletion counts as successful when the response carries deleteAvatar.userId, and
                // the value itself is not used further.
                val avatarUrl = response.data?.deleteAvatar?.userId
                if (avatarUrl != null) {
                    val user: User = Preferences.user
                    // The avatar is cleared on the stored user and written back, so Preferences
                    // and the refreshed profile show no avatar.
                    user.avatar = ""
                    Preferences.user = user
                    viewModel.uiStateHolder.value = viewModel.uiStateHolder.value.copy(isUploadingAvatar = false)
                    viewModel.refreshProfile()
                } else {
                    val state = viewModel.uiStateHolder.value
                    // The first GraphQL error message is shown, or a fixed text when the response
                    // has no errors.
                    val message = response.errors?.firstOrNull()?.message ?: "Failed to delete avatar"
                    viewModel.uiStateHolder.value = state.copy(isUploadingAvatar = false, error = message)
                }
            }
            5 -> {
                Timber.e(p1 as Throwable, "Error deleting avatar")
                viewModel.uiStateHolder.value = viewModel.uiStateHolder.value.copy(
                    isUploadingAvatar = false,
                    error = "Failed to delete avatar"
                )
            }
            6 -> {
                Timber.e(p1 as Throwable, "Error updating user avatar")
                viewModel.uiStateHolder.value = viewModel.uiStateHolder.value.copy(
                    isUploadingAvatar = false,
                    error = "Failed to update avatar"
                )
            }
            else -> {
                // Every action other than 0 to 6, including the 7 used for upload URL errors, ends
                // here.
                Timber.e(p1 as Throwable, "Error getting upload URL")
                viewModel.uiStateHolder.value = viewModel.uiStateHolder.value.copy(
                    isUploadingAvatar = false,
                    error = "Failed to get upload URL"
                )
            }
        }
    }
}
