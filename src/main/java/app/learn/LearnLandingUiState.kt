/*
 * Holds one snapshot of the Learn landing screen: its load flags, the loaded content, the
 * scroll-to-top trigger and the grill padding flag that UiState exposes.
 */
package app.learn

import app.markdown.UiState

import com.landevo.app.network.graphql.model.Header
import com.landevo.app.network.graphql.model.LearnCarouselSection
import com.landevo.app.network.graphql.model.LearnFeaturedContent
import com.landevo.app.network.graphql.model.LearnLandingFeatureContent

data class LearnLandingUiState(
    override val isLoading: Boolean,
    override val isError: Boolean,
    val header: Header?,
    val featuredContent: LearnFeaturedContent?,
    val carouselSections: List<LearnCarouselSection>,
    val verticalListSections: List<Any>,
    val landingFeatureContent: LearnLandingFeatureContent?,
    val scrollToTopTrigger: Long,
    override val shouldShowGrillPadding: Boolean
) : UiState {
    /**
     * Changes only the padding flag and returns the copy as UiState, so shared code can set
     * padding without knowing this type.
     */
    override fun copyWithGrillPadding(showGrillPadding: Boolean): UiState {
        return copy(shouldShowGrillPadding = showGrillPadding)
    }
}
