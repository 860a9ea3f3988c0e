/*
 * Holds the Learn Details screen state as one immutable value. LearnDetailsViewModel changes it
 * only through copy, for example setting isLoading and clearing error and shouldFallbackToWeb
 * before each load.
 */
package app.learn2

import app.markdown.UiState
import com.landevo.app.network.graphql.model.LearningContentDetail

/**
 * UI state for the Learn Details screen.
 */
data class LearnDetailsUiState(
    // Data state
    val learnData: LearningContentDetail? = null,
    val title: String = "",
    val imageUrl: String = "",
    val categories: String = "",
    val articleModules: List<Any> = emptyList(),
    val contentCarousels: List<Any> = emptyList(),
    val carouselSections: List<Any> = emptyList(),
    override val shouldShowGrillPadding: Boolean = false,
    override val isLoading: Boolean = false,
    override val isError: Boolean = false,
    val error: String? = null,
    val shouldFallbackToWeb: Boolean = false,
    val fallbackUrl: String? = null,
) : UiState {
    /**
     * Keeps every other field, so grill padding can be toggled through UiState without knowing
     * this type.
     */
    override fun copyWithGrillPadding(showGrillPadding: Boolean): LearnDetailsUiState {
        return copy(shouldShowGrillPadding = showGrillPadding)
    }
}
