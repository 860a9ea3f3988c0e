package app.learn

import androidx.compose.foundation.H0_2

/**
 * Scrolls the landing screen back to the top once a scroll-to-top trigger is set.
 */
internal class ScrollToTopEffect(
    private val uiState: LearnLandingUiState,
    private val scrollState: H0_2,
) {
    suspend fun run() {
        // A trigger of zero or less never scrolls, and any positive value does.
        if (uiState.scrollToTopTrigger > 0L) {
            H0_2.f(scrollState)
        }
    }
}
