/*
 * Lays out a grill's text column and optional menu button side by side, sizing the text column
 * from the width the enclosing BoxWithConstraints measured. Under the title it shows either the
 * info text or, when any errors are present, their titles. The menu, when shown, is GrillDialogs,
 * which receives the thing name and both open callbacks unchanged.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.ErrorMessages
import com.landevo.app.grill.model.GrillErrors as ErrorCode
import app.markdown.AppColors
import app.markdown.AppTextStyle
import theme.BodyText
import theme.StyledText

/**
 * Title with info text or error messages, and the grill menu when [showMenu] is set.
 */
@Composable
internal fun BoxWithConstraintsScope.GrillContent(
    showMenu: Boolean,
    title: String,
    errors: List<ErrorCode>,
    highlighted: Boolean,
    infoText: String,
    thingName: String,
    openControls: () -> Unit,
    openZendaTra: () -> Unit,
) {
    // The text column is always narrowed by the menu width, even when showMenu is false, so the
    // text wraps the same way either way; for example, a maxWidth of 300.dp leaves a 260.dp
    // column.
    val menuWidth = 40.dp
    // the text column leaves room for the menu button
    val textWidth = maxWidth - menuWidth
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.width(textWidth),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            StyledText(
                text = title,
                color = AppColors.foreground,
                style = AppTextStyle.H4,
                maxLines = 1,
            )
            // Errors take the place of the info text rather than adding to it, so an empty list is
            // the only case where infoText appears.
            if (errors.isEmpty()) {
                // A highlighted grill shows its info text in the accent colour; otherwise the text
                // uses the foreground colour at 60% alpha.
                BodyText(
                    text = infoText,
                    color = if (highlighted) AppColors.accent else AppColors.foreground.copy(alpha = 0.6f),
                    fontSize = 14,
                    lineHeight = 21,
                )
            } else {
                // Each error is turned into its title string through its titleResId, which has to
                // happen here because stringResource can only be called during composition.
                ErrorMessages(
                    errors.map { stringResource(it.titleResId) },
                    AppColors.foreground.copy(alpha = 0.6f),
                )
            }
        }

        if (showMenu) {
            Box(modifier = Modifier.width(menuWidth)) {
                GrillDialogs(thingName, openControls, openZendaTra)
            }
        }
    }
}
