// Stand-in for Jetpack Compose material's pull-to-refresh (Material 2; a plain renderer): the state, the
// pullRefresh modifier and the indicator. The indicator shows while refreshing; there is no pull gesture here,
// but refresh() on the state calls onRefresh as a completed pull would.
@file:JvmName("PullRefreshKt")
package androidx.compose.material.pullrefresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Node
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class PullRefreshState internal constructor(
    internal var onRefreshState: () -> Unit,
    val refreshThreshold: Dp,
    val refreshingOffset: Dp,
) {
    var refreshing: Boolean = false
        internal set
    val progress: Float get() = if (refreshing) 1f else 0f

    /** What a pull past the threshold does: calls onRefresh. */
    fun refresh() = onRefreshState()
}

@Composable
fun rememberPullRefreshState(
    refreshing: Boolean,
    onRefresh: () -> Unit,
    refreshThreshold: Dp = 80.dp,
    refreshingOffset: Dp = 56.dp,
): PullRefreshState {
    val state = remember { PullRefreshState(onRefresh, refreshThreshold, refreshingOffset) }
    state.onRefreshState = onRefresh
    state.refreshing = refreshing
    return state
}

fun Modifier.pullRefresh(state: PullRefreshState, enabled: Boolean = true): Modifier = this

@Composable
fun PullRefreshIndicator(
    refreshing: Boolean,
    state: PullRefreshState,
    modifier: Modifier = Modifier,
    backgroundColor: Color = Color.White,
    contentColor: Color = Color.Black,
    scale: Boolean = false,
) {
    if (refreshing) Node("image", modifier, { it.description = "loading" })
}
