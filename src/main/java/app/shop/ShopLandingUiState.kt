/*
 * Holds the shop landing screen's state as an immutable data class; copyWithGrillPadding returns a
 * copy that differs only in shouldShowGrillPadding.
 */
package app.shop

import app.markdown.UiState
import articles.ArticleSummary

data class ShopLandingUiState(
    override val isLoading: Boolean = false,
    override val isError: Boolean = false,
    val categoryItems: List<ArticleSummary> = listOf(),
    val scrollToTopTrigger: Long = 0,
    override val shouldShowGrillPadding: Boolean = true
) : UiState {
    override fun copyWithGrillPadding(showGrillPadding: Boolean): UiState {
        return copy(shouldShowGrillPadding = showGrillPadding)
    }
}
