package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.markdown.AppColors

/**
 * The app's main action button, filled with [color] and labelled in [textColor] (white); a
 * secondary one is outlined in [color] instead of filled.
 */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    color: Color = AppColors.primary,
    secondary: Boolean = false,
    textColor: Color = AppColors.buttonText,
) {
    AppButton(text = text, modifier = modifier, onClick = onClick, outlined = secondary, borderColor = color, containerColor = color, contentColor = textColor)
}
