package app.markdown

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

/** A screen title of the auth flow. */
@Composable
fun TitleText(text: String, modifier: Modifier = Modifier, color: Color = AppColors.textPrimary) {
    Text(text = text, modifier = modifier, color = color, fontSize = 28.sp)
}

/** Body text: explanations and form messages. */
@Composable
fun BodyText(text: String, color: Color = AppColors.textSecondary, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, color = color, fontSize = 16.sp)
}

/** A small label, such as one password requirement. */
@Composable
fun LabelText(text: String, color: Color = AppColors.textMuted, modifier: Modifier = Modifier) {
    Text(text = text, modifier = modifier, color = color, fontSize = 14.sp)
}
