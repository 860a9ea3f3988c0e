package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * A screen's content behind its loading and error states: a progress indicator while loading, the
 * error with a Retry button (running onRetry) when there is one, the content otherwise.
 */
@Composable
fun LoadingContent(
    isLoading: Boolean,
    error: String?,
    onRetry: () -> Unit,
    content: @Composable () -> Unit,
) {
    when {
        isLoading -> CircularProgressIndicator()
        error != null -> Column {
            Text(error)
            Button(onClick = onRetry) { Text("Retry") }
        }
        else -> content()
    }
}
