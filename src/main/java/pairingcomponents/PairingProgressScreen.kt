/*
 * Draws a pairing step that only waits, as one full-height column: the top bar, a fixed 30 dp gap,
 * the headline and a muted body text in a padded column, then a box that centres the spinner, and
 * last the optional bottom bar. The screen holds no state. The caller supplies every text and
 * click handler.
 */
package pairingcomponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.TopBar
import app.markdown.AppColors
import app.markdown.AppDimens
import app.markdown.TypographyStyles

/**
 * A pairing step that only waits: the top bar with back (and close, when given), the title and
 * subtitle, and a spinner; bottomBar, when given, stays pinned under it.
 */
@Composable
fun PairingProgressScreen(
    title: String,
    subtitle: String,
    onBackClick: () -> Unit,
    onCloseClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    bottomBar: (@Composable () -> Unit)?,
) {
    Column(modifier = modifier.fillMaxSize().background(AppColors.background)) {
        // The close action is built only when onCloseClick is non-null. Otherwise the let yields
        // null and no actions are passed, so only back stays. The close icon has no content
        // description.
        TopBar(title = null, onBackClick = onBackClick, actions = onCloseClick?.let { close ->
            { IconButton(onClick = close) { Icon(Icons.Filled.Close, contentDescription = null) } }
        })
        Spacer(Modifier.height(30.dp))
        Column(modifier = Modifier.fillMaxWidth().padding(horizontal = AppDimens.horizontalPadding)) {
            TypographyStyles.HeadlineText(title)
            Spacer(Modifier.height(16.dp))
            TypographyStyles.BodyText(subtitle, color = AppColors.secondaryText)
        }
        // weight(1f) gives this box all the height the column has left after the texts and the
        // bottom bar. The spinner is centred in that gap, and bottomBar is pushed to the screen's
        // bottom edge.
        Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppColors.accent)
        }
        // A null bottomBar draws nothing.
        bottomBar?.invoke()
    }
}
