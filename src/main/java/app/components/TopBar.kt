/*
 * Lays out one vertically centred row: an optional back arrow, a title slot that takes all
 * leftover width, and optional trailing actions. Each part appears only when its argument is
 * non-null.
 */
package app.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.markdown.AppColors

/**
 * The app's top bar: a back button when [onBackClick] is given, the title, then the actions at the
 * end.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    onBackClick: (() -> Unit)? = null,
    actions: (@Composable () -> Unit)? = null,
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        if (onBackClick != null) {
            // The caller's lambda runs as given; this composable does no navigation itself.
            IconButton(onClick = onBackClick) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        }
        // The weighted box is placed even when there is no title, so the actions stay pushed to
        // the end of the row.
        Box(modifier = Modifier.weight(1f)) {
            if (title != null) {
                Text(text = title, color = AppColors.textPrimary)
            }
        }
        actions?.invoke()
    }
}
