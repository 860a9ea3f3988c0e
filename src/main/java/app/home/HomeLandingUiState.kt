/*
 * Immutable home screen state; copyWithGrillPadding lets generic UiState code change only the
 * padding flag through the data-class copy, keeping every other field.
 */
package app.home

import app.markdown.UiState

data class HomeLandingUiState(
    override val isLoading: Boolean,
    override val isError: Boolean,
    val content: HomeLandingContent?,
    val userAvatarUrl: String?,
    val scrollToTopTrigger: Long,
    override val shouldShowGrillPadding: Boolean,
) : UiState {
    override fun copyWithGrillPadding(shouldShowGrillPadding: Boolean): UiState =
        copy(shouldShowGrillPadding = shouldShowGrillPadding)
}
