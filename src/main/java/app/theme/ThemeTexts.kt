package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import androidx.compose.ui.unit.sp
import app.markdown.AppColors

/** A heading-style text of the pairing screens in the given colour. */
@Composable
fun AppText(text: String, modifier: Modifier = Modifier, color: Color = AppColors.textPrimary) {
    theme.StyledText(text = text, modifier = modifier, color = color)
}

/** Body text; fontSize is in sp. */
@Composable
fun BodyText(text: String, modifier: Modifier = Modifier, color: Color = AppColors.textSecondary, fontSize: Int = 16) {
    theme.BodyText(text = text, modifier = modifier, color = color, fontSize = fontSize)
}

/** Body text in bold, for the selected one of a set of options; fontSize is in sp. */
@Composable
fun EmphasizedText(text: String, modifier: Modifier = Modifier, color: Color = AppColors.textPrimary, fontSize: Int = 16) {
    Text(text = text, modifier = modifier, color = color, fontSize = fontSize.sp, fontWeight = FontWeight.Bold)
}
