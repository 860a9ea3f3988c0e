package app.markdown

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.startNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.landevo.app.compose.garrerixTypography

/**
 * The app's text composables in their compiled form (text, modifier, colour and style first, then
 * the composer, the changed flags and the defaults mask). Each shows its text as one text node.
 */
object TypographyStyles {
    /** The app's Material typography. */
    val defaultStyle get() = garrerixTypography

    /** An annotated text (links as annotations) whose layout goes to onTextLayout; fontSize is the app's size step. */
    @Composable
    fun clickableAnnotatedText(
        text: AnnotatedString, modifier: Modifier, color: Color, fontSize: Int, style: TextStyle?,
        onTextLayout: (TextLayoutResult) -> Unit,
    ) = Text(text, modifier, color = color, onTextLayout = onTextLayout)

    /** A text in one of the app's styles (AppTextStyle). */
    @JvmStatic
    @JvmName("textByType")
    fun textByType(
        text: String?, modifier: Any?, color: Color, textAlign: Int, style: AppTextStyle?, overflow: Int,
        uppercase: Boolean, singleLine: Boolean, composer: Any?, changed: Int, defaults: Int,
    ) = textNode(text, modifier, composer, 0x54425459)

    /** textByType as plain composable source calls it: the style as textType (or style), alignment optional. */
    @Composable
    fun textByType(
        text: String?, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
        textType: AppTextStyle? = null, style: AppTextStyle? = null,
    ) = if ((textType ?: style) != null) theme.StyledText(text ?: "", modifier, color, textType ?: style, maxLines = Int.MAX_VALUE)
        else Text(text ?: "", modifier, color = color, textAlign = textAlign)

    /** textByType with the colour as its packed value (0 leaves the style's colour). */
    @JvmStatic
    @JvmName("textByTypeLong")
    fun textByType(
        text: String?, modifier: Any?, color: Long, textAlign: Int, style: AppTextStyle?, overflow: Int,
        uppercase: Boolean, singleLine: Boolean, composer: Any?, changed: Int, defaults: Int,
    ) = textNode(text, modifier, composer, 0x54425459)

    /** A tappable link text. */
    @JvmStatic
    @JvmName("linkText")
    fun linkText(
        text: String?, modifier: Any?, color: Color, textAlign: Int, underline: Boolean, maxLines: Int,
        onClick: Any?, overflow: Int, composer: Any?, changed: Int, defaults: Int,
    ) = textNode(text, modifier, composer, 0x4c4e4b54)

    /** A headline text. */
    @JvmStatic
    @JvmName("headlineText")
    fun headlineText(
        text: String?, modifier: Any?, color: Color, textAlign: Int, fontSize: Int, maxLines: Int,
        composer: Any?, changed: Int, defaults: Int,
    ) = textNode(text, modifier, composer, 0x48454144)

    /** headlineText as plain composable source calls it: the style as an AppTextStyle. */
    @Composable
    fun headlineText(text: String?, modifier: Modifier = Modifier, color: Color = Color.Unspecified, style: AppTextStyle? = null) =
        if (style != null) theme.StyledText(text ?: "", modifier, color, style, maxLines = Int.MAX_VALUE)
        else Text(text ?: "", modifier, color = color, fontSize = 24.sp, fontWeight = FontWeight.Bold)

    /** A small caption, such as a tip's title. */
    @Composable
    fun smallCaptionText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
        Text(text, modifier, color = color, fontSize = 18.sp, fontWeight = FontWeight.Bold)

    /** A helper text under a title, such as a tip's description. */
    @Composable
    fun helperText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
        Text(text, modifier, color = color, fontSize = 14.sp)

    /**
     * helperText in compiled form (text, modifier, the colour as its value, then the caller's max lines, style and
     * overflow, not used here, then the composer and changed flags).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun helperText(text: String, modifier: Any?, color: Long, maxLines: Int, style: Any?, overflow: Int, composer: Any?, changed: Int, defaults: Int) {
        val body: @Composable () -> Unit = { helperText(text, modifier as? Modifier ?: Modifier, Color(color)) }
        (body as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }

    /** Two of the styles under the names plain composable source gives them. */
    val H4 = AppTextStyle.H4
    val H5 = AppTextStyle.H5

    /** The body text style. */
    @JvmField
    val body: TextStyle = garrerixTypography.bodyMedium

    /** A heading in one of the app's styles in compiled form (text, modifier, colour, alignment, style, max lines, soft wrap, single line). */
    @JvmStatic
    fun headingText(
        text: String?, modifier: Any?, color: Long, textAlign: Int, style: AppTextStyle?, maxLines: Int, softWrap: Boolean,
        singleLine: Boolean, composer: Any?, changed: Int, defaults: Int,
    ) = textNode(text, modifier, composer, 0x48445458)

    /** A plain text in compiled form (text, modifier, colour, alignment, single line, size in sp, style, max lines). */
    @JvmStatic
    fun plainText(
        text: String?, modifier: Any?, color: Long, textAlign: Int, singleLine: Boolean, fontSize: Int, style: Any?, maxLines: Int,
        composer: Any?, changed: Int, defaults: Int,
    ) = textNode(text, modifier, composer, 0x504c5458)

    /** A plain text in the body style (color 0 leaves the style's colour), as one text node. */
    @JvmStatic
    fun simpleText(text: String?, modifier: Any?, color: Long, textAlign: Int, style: Any?, maxLines: Int, composer: Any?, changed: Int, defaults: Int) =
        textNode(text, modifier, composer, 0x53545854)

    /** BodyText in its compiled form (text, modifier, colour, alignment, single line, size in sp, font family, style, max lines). */
    @JvmStatic
    @JvmName("bodyText")
    fun BodyText(
        text: String?, modifier: Any?, color: Color, textAlign: Int, singleLine: Boolean, fontSize: Int, fontFamily: Any?,
        style: Any?, maxLines: Int, composer: Any?, changed: Int, defaults: Int,
    ) = textNode(text, modifier, composer, 0x424f4459)

    /** BodyText in its shorter compiled form (text, modifier, colour, alignment, style, max lines). */
    @JvmStatic
    @JvmName("bodyText")
    fun BodyText(
        text: String?, modifier: Any?, color: Color, textAlign: Int, style: Any?, maxLines: Int, composer: Any?, changed: Int, defaults: Int,
    ) = textNode(text, modifier, composer, 0x424f4459)

    /** BodyText in its compiled form with the colour as its packed value (text, modifier, colour, alignment, single line, size in sp, font family, max lines). */
    @JvmStatic
    @JvmName("bodyText")
    fun BodyText(
        text: String?, modifier: Any?, color: Long, textAlign: Int, singleLine: Boolean, fontSize: Int, fontFamily: Any?,
        maxLines: Int, composer: Any?, changed: Int, defaults: Int,
    ) = textNode(text, modifier, composer, 0x424f4459)

    /** StyledText in its compiled form (text, modifier, colour, alignment, style, max lines, single line, soft wrap). */
    @JvmStatic
    fun styledText(
        text: String?, modifier: Any?, color: Any?, textAlign: Int, style: Any?, maxLines: Int, singleLine: Boolean, softWrap: Boolean,
        composer: Any?, changed: Int, defaults: Int,
    ) = textNode(text, modifier, composer, 0x5354594c)

    /** A coloured text in compiled form (text, modifier, colour, alignment, single line, size in sp, weight, style, max lines). */
    @JvmStatic
    fun coloredText(
        text: String?, modifier: Any?, color: Any?, textAlign: Int, singleLine: Boolean, fontSize: Int, fontWeight: Any?, style: Any?,
        maxLines: Int, composer: Any?, changed: Int, defaults: Int,
    ) = textNode(text, modifier, composer, 0x434f4c54)

    /** CaptionText in its compiled form (text, modifier, colour, alignment, single line, size in sp, style, max lines). */
    @JvmStatic
    @JvmName("captionText")
    fun CaptionText(
        text: String?, modifier: Any?, color: Color, textAlign: Int, singleLine: Boolean, fontSize: Int, style: Any?,
        maxLines: Int, composer: Any?, changed: Int, defaults: Int,
    ) = textNode(text, modifier, composer, 0x43415054)

    /** The label of a button. */
    @JvmStatic
    @JvmName("buttonText")
    fun buttonText(text: String?, modifier: Any?, color: Color, textAlign: Int, composer: Any?, changed: Int, defaults: Int) =
        textNode(text, modifier, composer, 0x42544e54)

    /** A label text (text, modifier, colour, max lines). */
    @JvmStatic
    @JvmName("labelText")
    fun labelText(text: String?, modifier: Any?, color: Color, maxLines: Int, composer: Any?, changed: Int, defaults: Int) =
        textNode(text, modifier, composer, 0x4c41424c)

    /** Body text. */
    @Composable
    fun BodyText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
        Text(text, modifier, color = color, fontSize = 16.sp)

    /** The label of a text button. */
    @Composable
    fun ButtonLabelText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
        Text(text, modifier, color = color, fontSize = 16.sp, fontWeight = FontWeight.Bold)

    /** A screen's headline. */
    @Composable
    fun HeadlineText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified) =
        Text(text, modifier, color = color, fontSize = 28.sp, fontWeight = FontWeight.Bold)

    /** A title, such as a sheet's or a step's. */
    @Composable
    fun TitleText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null) =
        Text(text, modifier, color = color, fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = textAlign)

    /** A caption; fontSize is in sp. */
    @Composable
    fun CaptionText(text: String, modifier: Modifier = Modifier, color: Color = AppColors.textMuted, fontSize: Int = 14) =
        Text(text, modifier, color = color, fontSize = fontSize.sp)

    /** A number, such as a step's. */
    @Composable
    fun NumberText(text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, bold: Boolean = false) =
        Text(text, modifier, color = color, fontSize = 14.sp, fontWeight = if (bold) FontWeight.Bold else null)

    /** A text in one of the app's styles (AppTextStyle), up to maxLines lines; textAlign is the compiled alignment number. */
    @Composable
    fun StyledText(
        text: String, modifier: Modifier = Modifier, color: Color = AppColors.text, maxLines: Int = Int.MAX_VALUE,
        style: AppTextStyle? = null, textAlign: Int = 0,
    ) = theme.StyledText(text, modifier, color, style, maxLines = maxLines)

    /** A subtitle under a title, up to maxLines lines. */
    @Composable
    fun SubtitleText(text: String, modifier: Modifier = Modifier, color: Color = AppColors.textSecondary, maxLines: Int = Int.MAX_VALUE) =
        Text(text, modifier, color = color, fontSize = 16.sp, maxLines = maxLines)

    /** The text of a card. */
    @Composable
    fun CardText(text: String, modifier: Modifier = Modifier, color: Color = AppColors.text) =
        Text(text, modifier, color = color, fontSize = 14.sp)

    /** A picker row's text in compiled form (text, style, modifier, colour, alignment, font size, overflow). */
    @JvmStatic
    @JvmName("pickerText")
    fun PickerText(
        text: String?, style: Any?, modifier: Any?, color: Long, textAlign: Int, fontSize: Float, overflow: Int, composer: Any?, changed: Int,
    ) = textNode(text, modifier, composer, 0x5049434b)

    internal fun textNode(text: String?, modifier: Any?, composer: Any?, key: Int) {
        val c = composer as Composer
        c.startReplaceGroup(key)
        val node = startNode(c, "text", modifier as? Modifier ?: Modifier)
        node.text = text
        c.endNode()
        c.endReplaceGroup()
    }
}
