package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.markdown.AppColors
import app.markdown.AppTextStyle

/** The app's text composables by role (label, styled, body, caption), over the theme's BodyText and StyledText. */
object AppText {
    /** The style every app text starts from: primary colour, 16 sp. */
    val baseStyle = TextStyle(color = AppColors.textPrimary, fontSize = 16.sp)

    /** A small label, such as a unit beside a value (14 sp). */
    @Composable
    fun LabelText(text: String, modifier: Modifier = Modifier, color: Color = AppColors.label) {
        theme.BodyText(text = text, modifier = modifier, color = color, fontSize = 14)
    }

    /** A text in one of the app's styles; singleLine keeps it to one line. */
    @Composable
    fun StyledText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = AppColors.text,
        style: AppTextStyle? = null,
        singleLine: Boolean = false,
    ) {
        theme.StyledText(text = text, modifier = modifier, color = color, style = style, maxLines = if (singleLine) 1 else Int.MAX_VALUE)
    }

    /** Body text; fontSize is in sp. */
    @Composable
    fun BodyText(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = AppColors.textSecondary,
        textAlign: TextAlign? = null,
        fontSize: Int = 16,
    ) {
        theme.BodyText(text = text, modifier = modifier, color = color, fontSize = fontSize, textAlign = textAlign)
    }

    /** A label in its compiled form (text, modifier, colour, alignment, single line, size in sp, weight, max lines), as one text node. */
    @JvmStatic
    fun label(
        text: String?, modifier: Any?, color: Any?, textAlign: Int, singleLine: Boolean, fontSize: Int, fontWeight: Any?, maxLines: Int,
        composer: Any?, changed: Int, defaults: Int,
    ) = app.markdown.TypographyStyles.textNode(text, modifier, composer, 0x4c41424c)

    /** A caption under a control; fontSize is in sp. */
    @Composable
    fun CaptionText(text: String, modifier: Modifier = Modifier, color: Color = AppColors.textMuted, fontSize: Int = 12) {
        SmallText(text = text, modifier = modifier, color = color, fontSize = fontSize)
    }

    /** StyledText in its compiled form (text, modifier, colour, alignment, style, max lines, single line, soft wrap), as one text node. */
    @JvmStatic
    fun StyledText(
        text: String?, modifier: Any?, color: Any?, textAlign: Int, style: Any?, maxLines: Int, singleLine: Boolean, softWrap: Boolean,
        composer: Any?, changed: Int, defaults: Int,
    ) = app.markdown.TypographyStyles.textNode(text, modifier, composer, 0x5354594c)

    /** CaptionText in its compiled form (text, modifier, colour, alignment, single line, size in sp, style, max lines), as one text node. */
    @JvmStatic
    fun CaptionText(
        text: String?, modifier: Any?, color: Any?, textAlign: Int, singleLine: Boolean, fontSize: Int, style: Any?, maxLines: Int,
        composer: Any?, changed: Int, defaults: Int,
    ) = app.markdown.TypographyStyles.textNode(text, modifier, composer, 0x43415054)
}
