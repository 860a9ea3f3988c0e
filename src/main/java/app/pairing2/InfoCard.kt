/*
 * Lays out a padded card: a centered column with an optional icon, a title, an optional subtitle
 * and the caller's content, then an outlined action button and a TitleRow. The enabled flag
 * decides whether the TitleRow comes before or after the button, and the button's top padding
 * follows that choice.
 */
package app.pairing2

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.actions.ActionHolder
import app.markdown.AppColors
import app.markdown.AppTextStyle
import app.markdown.TypographyStyles

@Composable
fun InfoCard(
    title: String,
    cardState: ActionHolder,
    icon: Painter?,
    subtitle: String,
    maxLines: Int,
    label: String?,
    labelColor: Int,
    content: @Composable () -> Unit,
    enabled: Boolean,
    onDismiss: (() -> Unit)?,
    dismissLabel: String,
    onClick:(() -> Unit)?
) {
    Column(modifier = Modifier.padding(40.dp)) {
        Column(
            modifier = Modifier.padding(bottom = 40.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (icon != null) {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.height(100.dp).fillMaxWidth(),
                    tint = A0.s_2.h
                )
            }

            // The caller's maxLines applies only when there is no icon; with an icon the title is
            // capped at three lines.
            TypographyStyles.StyledText(
                title,
                Modifier.fillMaxWidth(),
                maxLines = if (icon != null) 3 else maxLines,
                style = AppTextStyle.H3,
                textAlign = 2
            )
            // An empty subtitle draws nothing, so the column's 20dp spacing is not spent on it.
            if (subtitle != "") {
                TypographyStyles.SubtitleText(subtitle, Modifier.fillMaxWidth(), A0.s_2.c(0.6f, A0.s_2.b), labelColor)
            }
            content()
        }

        // When disabled, the TitleRow sits above the button, and the button gets 15dp of top
        // padding to separate the two.
        if (!enabled) {
            TitleRow(cardState = cardState, onDismiss = onDismiss, dismissLabel = dismissLabel)
        }
        // The button needs both a non-empty label and an onClick; if either is missing, no button
        // is drawn.
        if(!label.isNullOrEmpty()) {
            if(onClick != null) {
                // A click runs cardState.action() before the caller's onClick, so that order holds
                // for every press.
                OutlinedButton(
                    onClick = {
                        cardState.action()
                        onClick()
                    },
                    modifier = Modifier.padding(top = if(!enabled) 15.dp else 0.dp).border(
                        1.dp,
                        AppColors.buttonBorder,
                        RoundedCornerShape(80)
                    ),
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = A0.s_2.g,
                        contentColor = AppColors.outlinedContent
                    )
                ) {
                    ButtonContent2(label, 0)
                }
            }
        }
        // When enabled, the TitleRow follows the button and carries the 15dp top padding itself.
        if (enabled) {
            TitleRow(cardState = cardState, onDismiss = onDismiss, dismissLabel = dismissLabel, modifier = Modifier.padding(top = 15.dp))
        }
    }
}
