package app.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.markdown.AppColors

/** The app's main action button, filled with [color] and labelled in white. */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    color: Color = AppColors.primary,
) {
    AppButton(text = text, modifier = modifier, onClick = onClick, containerColor = color, contentColor = AppColors.buttonText)
}
