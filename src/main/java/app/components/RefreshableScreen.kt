package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * A screen's content that can be loaded again: a progress indicator while [isRefreshing], the
 * [errorMessage] with a retry (running [onRefresh]) when there is one, else the content.
 */
@Composable
fun RefreshableScreen(
    isRefreshing: Boolean,
    errorMessage: String?,
    onRefresh: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier = modifier) {
        LoadingContent(isRefreshing, errorMessage, onRefresh, content)
    }
}
