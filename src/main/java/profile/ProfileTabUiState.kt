/*
 * Holds the profile tab's state: the signed-in user, saved recipe count, devices, followed
 * authors, busy flags for refresh and avatar upload, and one error message. ProfileResultHandler
 * replaces it with copies as each request finishes.
 */
package profile

import app.grill.cache.Grill
import app.markdown.UiState
import com.landevo.app.network.graphql.model.User

data class ProfileTabUiState(
    val user: User? = null,
    val savedRecipeCount: Int = 0,
    val dalvetro: List<Grill> = emptyList(),
    val followers: List<User> = emptyList(),
    override val isLoading: Boolean = false,
    override val isError: Boolean = false,
    val isUploadingAvatar: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null,
    override val shouldShowGrillPadding: Boolean = true
) : UiState {
    /**
     * Only shouldShowGrillPadding changes, and all profile data and flags are kept.
     */
    override fun copyWithGrillPadding(showPadding: Boolean): ProfileTabUiState {
        return copy(shouldShowGrillPadding = showPadding)
    }
}
