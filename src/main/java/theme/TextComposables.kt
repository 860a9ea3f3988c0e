package theme

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.markdown.AppColors
import app.markdown.AppTextStyle
import com.landevo.app.compose.garrerixTypography

/** Body text: explanations and descriptions; fontSize and lineHeight are in sp. */
@Composable
fun BodyText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppColors.textSecondary,
    fontSize: Int = 16,
    lineHeight: Int? = null,
    textAlign: TextAlign? = null,
) {
    Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize.sp,
        lineHeight = lineHeight?.sp ?: TextUnit.Unspecified, textAlign = textAlign,
    )
}

/** A text in one of the app's styles (AppTextStyle), or in the given size, weight and decoration. */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppColors.text,
    style: AppTextStyle? = null,
    fontSize: Int? = null,
    fontWeight: FontWeight? = null,
    lineHeight: Int? = null,
    textDecoration: TextDecoration? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    Text(
        text = text, modifier = modifier, color = color,
        fontSize = fontSize?.sp ?: TextUnit.Unspecified, fontWeight = fontWeight,
        lineHeight = lineHeight?.sp ?: TextUnit.Unspecified, textDecoration = textDecoration,
        maxLines = maxLines, overflow = TextOverflow.Ellipsis, style = textStyleOf(style),
    )
}

/** The Material text style standing for an AppTextStyle (headings from largest to smallest). */
private fun textStyleOf(style: AppTextStyle?): TextStyle = when (style) {
    AppTextStyle.H1 -> garrerixTypography.headlineLarge
    AppTextStyle.H2 -> garrerixTypography.headlineMedium
    AppTextStyle.H3 -> garrerixTypography.headlineSmall
    AppTextStyle.H4 -> garrerixTypography.titleLarge
    AppTextStyle.H5 -> garrerixTypography.titleMedium
    AppTextStyle.H6 -> garrerixTypography.titleSmall
    AppTextStyle.bodyText -> garrerixTypography.bodyMedium
    AppTextStyle.valueText -> garrerixTypography.bodyLarge
    AppTextStyle.titleText -> garrerixTypography.titleMedium
    null -> TextStyle.Default
}

/** A paragraph: text with the given modifier, colour and alignment. */
@Composable
fun ParagraphText(text: String, modifier: Modifier = Modifier, color: Color = AppColors.textSecondary, textAlign: TextAlign? = null) {
    Text(text = text, modifier = modifier, color = color, textAlign = textAlign, fontSize = 16.sp)
}

/** Small text such as a caption; fontSize is in sp. */
@Composable
fun SmallText(text: String, modifier: Modifier = Modifier, color: Color = AppColors.textMuted, fontSize: Int = 12) {
    Text(text = text, modifier = modifier, color = color, fontSize = fontSize.sp)
}
