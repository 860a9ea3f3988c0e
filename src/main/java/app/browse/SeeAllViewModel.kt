package app.browse

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cms.CarouselRepository
import app.cms.LearningContentSearch
import com.landevo.app.util.enumeration.CarouselNodeType as LearningContentType
import app.grill.cache.GrillCache
import com.landevo.app.R
import com.landevo.app.compose.components.VerticalListData
import com.landevo.app.network.graphql.model.CarouselNodeResponse
import com.landevo.app.network.graphql.model.SearchLearningContentResponse
import com.landevo.app.network.graphql.model.SeeAllCarouselResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Holds see-all state. The load functions in this package are extensions that write through
 * uiState.
 */
class SeeAllViewModel : ViewModel() {

    private val _uiState = MutableStateFlow(SeeAllUiState())
    /**
     * Read-only view for the UI. Only the loaders write, and they write through uiState.
     */
    val uiStateFlow = _uiState.asStateFlow()
    internal val uiState: MutableStateFlow<SeeAllUiState>
        get() = _uiState

    internal val carouselLoader = CarouselRepository()
    internal val contentRepository = LearningContentSearch()
    /**
     * Passed to loadMoreSavedRecipes and reset to null by loadSavedRecipes.
     */
    var recipeQuery: String? = null

    /**
     * GrillCache is read once at construction, so the padding does not change if a cook starts or
     * ends later.
     */
    init {
        // Pad the list for the grill player while a cook is active
        uiState.update { it.copy(shouldShowGrillPlayerPadding = GrillCache.hasActiveCook()) }
    }

    fun requestCarousel(carouselId: String) {
        // isLoading is shared with the other loaders, so a carousel request made while saved
        // recipes or grill care are loading is dropped.
        if (uiState.value.isLoading) {
            return
        }
        viewModelScope.launch { loadCarousel(carouselId) }
    }

    fun requestSavedRecipes() {
        // There is no guard here, so repeated calls run concurrent loads that update the same
        // state.
        viewModelScope.launch { loadSavedRecipes() }
    }

    /** Maps carousel node responses to VerticalListData items */
    internal fun mapCarouselNodes(nodes: List<CarouselNodeResponse>): List<VerticalListData> =
        nodes.map { node ->
            VerticalListData(
                id = node.id,
                title = node.title,
                subtitle = node.subtitle,
                badge = node.badge,
                thumbnailUrl = node.thumbnailUrl,
                thumbnailDescription = node.accessibilityLabel,
                isVideo = LearningContentType.getFromString(node.typename) == LearningContentType.GARRERIX_TV,
                typename = node.typename,
                youtubeLink = node.youTubeLink
            )
        }

    /** Builds a SeeAllCarouselResponse from a SearchLearningContentResponse */
    internal fun buildSeeAllResponse(
        searchResponse: SearchLearningContentResponse,
        totalCount: Int,
        context: Context
    ) = SeeAllCarouselResponse(
        title = context.getString(R.string.grill_care_carousel_title),
        hasNextPage = totalCount > 20,
        totalCount = totalCount,
        nodes = searchResponse.hits.map { content ->
            CarouselNodeResponse(
                id = content.id,
                title = content.title,
                thumbnailUrl = content.headerAssets.getOrNull(0)?.image?.url ?: ""
            )
        }
    )
}
