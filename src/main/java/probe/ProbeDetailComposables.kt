package probe

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.markdown.AppColors

/** Keeps the state's details current while the card is on screen: read on entry, and on every refreshAll. */
@Composable
fun ProbeDetailEffects(state: ProbeDetailState) {
    DisposableEffect(state) {
        ProbeDetailState.live.add(state)
        state.reload()
        onDispose { ProbeDetailState.live.remove(state) }
    }
}

/** The card's header: the probe's title and its details, or a retry button when there are none. */
@Composable
fun ProbeDetailHeader(state: ProbeDetailState, onRetry: () -> Unit) {
    val title by state.title.collectAsState()
    val details by state.details.collectAsState()
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column {
            Text(text = title, color = AppColors.textPrimary)
            details?.let { Text(text = it, color = AppColors.textSecondary) }
        }
        if (details == null) {
            IconButton(onClick = onRetry) { Icon(Icons.Filled.Refresh, contentDescription = null) }
        }
    }
}

/** Shown while the details are read or there is no cook: the probe's title alone. */
@Composable
fun ProbeDetailPlaceholder(state: ProbeDetailState) {
    val title by state.title.collectAsState()
    Text(text = title, color = AppColors.textMuted)
}
