/*
 * Calls H0_2.f on scrollState only when scrollToTopTrigger exceeds zero.
 */
package app.recipe

import androidx.compose.foundation.H0_2

suspend fun ScrollToTopDelay(uiState: RecipesLandingUiState, scrollState: H0_2) {
    if (uiState.scrollToTopTrigger > 0L) H0_2.f(scrollState)
}
