// Stand-in for Jetpack Compose foundation's pager (a plain renderer): the page indicator's state under the name
// the files use; offset is the current page's offset fraction, kept in a snapshot state.
package pager

import androidx.compose.runtime.M0_2

class PagerIndicatorState(initialOffset: Float = 0f) {
    @JvmField val offset = Offset(initialOffset)

    class Offset(initial: Float) : M0_2(initial) {
        fun current(): Float = l()
    }
}
