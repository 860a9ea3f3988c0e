package app.pairing2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.actions.ActionHolder
import app.markdown.AppColors
import app.markdown.TypographyStyles

/**
 * The dismiss row of an InfoCard: a text button labelled [dismissLabel], centred, that gives the tap feedback and
 * then runs [onDismiss]. Without onDismiss or a label the row is empty.
 */
@Composable
fun TitleRow(cardState: ActionHolder, onDismiss: (() -> Unit)?, dismissLabel: String, modifier: Modifier = Modifier) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        if (onDismiss != null && dismissLabel.isNotEmpty()) {
            TextButton(onClick = {
                cardState.action()
                onDismiss()
            }) {
                TypographyStyles.ButtonLabelText(dismissLabel, color = AppColors.textSecondary)
            }
        }
    }
}
