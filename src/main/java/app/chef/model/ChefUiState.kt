package app.chef.model

import com.landevo.app.compose.components.VerticalListData

/**
 * State of the chef profile screen: the chef, the bio, the recipes and guides of the chef's
 * carousels under their title, and the follow, loading, refresh and error status.
 */
data class ChefUiState(
    val isLoading: Boolean,
    val chef: ChefInfo?,
    val content: List<VerticalListData>,
    val contentTitle: String,
    val chefBio: String,
    val error: String?,
    val isFollowing: Boolean,
    val isFollowInProgress: Boolean,
    val pageTitle: String?,
    val isRefreshing: Boolean,
)
