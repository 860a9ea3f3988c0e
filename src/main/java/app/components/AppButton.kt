/*
 * Draws one Material 3 button in one of two looks, chosen by outlined. Both looks pass the click
 * handler and modifier through unchanged.
 */
package app.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * The app's button: filled with containerColor, or outlined with a borderColor edge and no fill.
 * The label is drawn in contentColor.
 */
@Composable
fun AppButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    outlined: Boolean = false,
    borderColor: Color = Color.Unspecified,
    containerColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
) {
    if (outlined) {
        // The border width is fixed at 1 dp; only its colour comes from the caller. In this mode
        // containerColor is not used.
        OutlinedButton(
            onClick = onClick,
            modifier = modifier,
            border = BorderStroke(1.dp, borderColor),
            colors = ButtonDefaults.outlinedButtonColors(contentColor = contentColor),
        ) {
            // If contentColor is Color.Unspecified, Text falls back to the button's own content
            // colour.
            Text(text = text, color = contentColor)
        }
    } else {
        // In this mode borderColor is not used. An Unspecified container or content colour makes
        // buttonColors use the theme defaults.
        Button(
            onClick = onClick,
            modifier = modifier,
            colors = ButtonDefaults.buttonColors(containerColor = containerColor, contentColor = contentColor),
        ) {
            // The colour is given to Text as well as to the button colours, so a specified
            // contentColor wins over the button's content colour.
            Text(text = text, color = contentColor)
        }
    }
}
