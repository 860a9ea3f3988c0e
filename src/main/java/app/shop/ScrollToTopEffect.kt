package app.shop

import androidx.compose.foundation.H0_2

suspend fun ScrollToTopEffect(uiState: ShopLandingUiState, scrollState: H0_2, onScrollToTop: () -> Unit) {
    // Detector de trigger de volta ao topo
    if (uiState.scrollToTopTrigger > 0) {
        // Only a positive trigger acts; the default of zero never scrolls or calls onScrollToTop.
        H0_2.f(scrollState)
        onScrollToTop()
    }
}
