package app.ui.content2

import androidx.compose.foundation.pager.PagerState
import com.landevo.app.grill.control.dashboard.Probe
import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls the pager back to the first page when another page is showing and there are probes.
 */
class PagerAutoScroll(
    val pagerState: PagerState,
    val probes: List<Probe>,
) {
    /**
     * Does nothing when there are no probes; scrollToPage jumps without animation.
     */
    suspend fun run(scope: CoroutineScope) {
        if (pagerState.currentPage != 0 && probes.size > 0) {
            pagerState.scrollToPage(0)
        }
    }
}
