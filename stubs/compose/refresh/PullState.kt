// Stand-in for Material3's pull-to-refresh state under the name the files use: the drag offset, the indicator's
// position, the distance past which a release refreshes, and whether a refresh is running.
package refresh

import androidx.compose.runtime.M0_2

class PullState(private val positionalThreshold: Float, initialRefreshing: Boolean = false) {
    val offsetState = M0_2(0f)
    val positionState = M0_2(0f)
    var refreshing = initialRefreshing

    fun isBusy(): Boolean = refreshing

    /** The distance pulled: the drag offset at half speed. */
    fun distance(): Float = offsetState.l() * 0.5f

    fun threshold(): Float = positionalThreshold
}
