/*
 * Keeps a pager on the page that matches the current dialog phase: sync reads the phase, turns its
 * ordinal into a page index and scrolls only when the pager is elsewhere.
 */
package app.landing

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State

class DisplayModeSync(
    private val controller: PagerState,
    private val modeState: State<DialogPhase>,
) {
    suspend fun sync() {
        val mode = modeState.value

        // Ordinals 0 to 4 map to the same page index, and any other ordinal throws.
        val modeIndex = when (mode.ordinal) {
            0 -> 0
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> throw NoWhenBranchMatchedException()
        }
        val currentPage: Int = controller.currentPage

        if (currentPage != modeIndex) {
            controller.scrollToPage(modeIndex)
        }
    }

}
