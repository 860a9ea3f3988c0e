/*
 * Draws headings and captions as Material Text: HeadlineText turns an AppTextStyle into a bold
 * font size and ends overflowing text in an ellipsis, while CaptionText is plain 14 sp text.
 */
package theme

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.markdown.AppColors
import app.markdown.AppTextStyle

/** A heading in one of the app's heading styles (H3 by default), optionally kept to maxLines. */
@Composable
fun HeadlineText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppColors.textPrimary,
    textAlign: TextAlign? = null,
    style: AppTextStyle = AppTextStyle.H3,
    maxLines: Int = Int.MAX_VALUE,
    softWrap: Boolean = true,
) {
    // Heading sizes step down from 32 sp for H1; H4 gives 20 sp, and any other style, such as
    // bodyText, falls back to 16 sp.
    val fontSize = when (style) {
        AppTextStyle.H1 -> 32
        AppTextStyle.H2 -> 28
        AppTextStyle.H3 -> 24
        AppTextStyle.H4 -> 20
        AppTextStyle.H5 -> 18
        else -> 16
    }
    // The ellipsis only shows when maxLines or softWrap = false limits the text; with the defaults
    // the heading wraps freely.
    Text(
        text = text, modifier = modifier, color = color, fontSize = fontSize.sp, fontWeight = FontWeight.Bold,
        textAlign = textAlign, maxLines = maxLines, softWrap = softWrap, overflow = TextOverflow.Ellipsis,
    )
}

/** A caption (14 sp) under a heading. */
@Composable
fun CaptionText(text: String, modifier: Modifier = Modifier, color: Color = AppColors.textMuted, textAlign: TextAlign? = null) {
    Text(text = text, modifier = modifier, color = color, fontSize = 14.sp, textAlign = textAlign)
}
