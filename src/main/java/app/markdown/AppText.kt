package app.markdown

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/**
 * The app's text composables under the names the screens call them by, in compiled form (text,
 * modifier and colour first, the composer, changed flags and defaults mask last). A colour given as
 * its packed value 0 leaves the style's colour. Each shows its text as one text node, as
 * TypographyStyles' texts do: the plain renderer draws text alone, so colour, style, alignment and
 * line options are taken and not drawn.
 */
object AppText {
    /** A text in one of the app's styles (TypographyStyles.textByType). */
    @JvmStatic
    @JvmName("styled")
    fun styled(
        text: String?, modifier: Any?, color: Long, textAlign: Int, style: AppTextStyle?, overflow: Int,
        uppercase: Boolean, singleLine: Boolean, composer: Any?, changed: Int, defaults: Int,
    ) = TypographyStyles.textNode(text, modifier, composer, 0x53545944)

    @JvmStatic
    @JvmName("styledColor")
    fun styled(
        text: String?, modifier: Any?, color: Color, textAlign: Int, style: AppTextStyle?, overflow: Int,
        uppercase: Boolean, singleLine: Boolean, composer: Any?, changed: Int, defaults: Int,
    ) = TypographyStyles.textNode(text, modifier, composer, 0x53545944)

    /** styled, called as AppText(...). */
    @JvmName("invokeColor")
    operator fun invoke(
        text: String?, modifier: Any?, color: Color, textAlign: Int, style: AppTextStyle?, overflow: Int,
        uppercase: Boolean, singleLine: Boolean, composer: Any?, changed: Int, defaults: Int,
    ) = TypographyStyles.textNode(text, modifier, composer, 0x53545944)

    /** AppText(...) as plain composable source calls it. */
    @Composable
    operator fun invoke(
        text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, textAlign: TextAlign? = null,
        style: AppTextStyle? = null, maxLines: Int = Int.MAX_VALUE, softWrap: Boolean = true,
    ) = Text(text, modifier, color = color, textAlign = textAlign, softWrap = softWrap, maxLines = maxLines)

    /** Body text. */
    @JvmStatic
    @JvmName("body")
    fun body(text: String?, modifier: Any?, color: Long, textAlign: Int, style: Any?, maxLines: Int, composer: Any?, changed: Int, defaults: Int) =
        TypographyStyles.textNode(text, modifier, composer, 0x424f4459)

    @JvmStatic
    @JvmName("bodyColor")
    fun body(text: String?, modifier: Any?, color: Color, textAlign: Int, style: Any?, maxLines: Int, composer: Any?, changed: Int, defaults: Int) =
        TypographyStyles.textNode(text, modifier, composer, 0x424f4459)

    /** A text at a given font size (sp). */
    @JvmStatic
    @JvmName("sized")
    fun sized(
        text: String?, modifier: Any?, color: Color, textAlign: Int, fontSize: Int, fontWeight: Any?, fontFamily: Any?,
        maxLines: Int, style: Any?, overflow: Int, composer: Any?, changed: Int, defaults: Int,
    ) = TypographyStyles.textNode(text, modifier, composer, 0x53495a45)

    /** A title (text, modifier, colour, alignment, font size, weight, family, min lines, style, max lines). */
    @JvmStatic
    @JvmName("title")
    fun title(
        text: String?, modifier: Any?, color: Color, textAlign: Int, fontSize: Int, fontWeight: Any?, fontFamily: Any?,
        minLines: Int, style: Any?, maxLines: Int, composer: Any?, changed: Int, defaults: Int,
    ) = TypographyStyles.textNode(text, modifier, composer, 0x5449544c)

    /** A small label (text, modifier, colour, alignment, uppercase, font size, style, max lines). */
    @JvmStatic
    @JvmName("label")
    fun label(
        text: String?, modifier: Any?, color: Color, textAlign: Int, uppercase: Boolean, fontSize: Int, style: Any?,
        maxLines: Int, composer: Any?, changed: Int, defaults: Int,
    ) = TypographyStyles.textNode(text, modifier, composer, 0x4c41424c)
    /** A text at a given font size (sp), with the weight and style after it. */
    @JvmStatic
    @JvmName("text")
    fun text(
        text: String?, modifier: Any?, color: Color, textAlign: Int, uppercase: Boolean, fontSize: Int, fontWeight: Any?,
        style: Any?, maxLines: Int, composer: Any?, changed: Int, defaults: Int,
    ) = TypographyStyles.textNode(text, modifier, composer, 0x54455854)
    /** A text at a given font size (sp), its colour given packed. */
    @JvmStatic
    @JvmName("show")
    fun show(
        text: String?, modifier: Any?, color: Long, textAlign: Int, uppercase: Boolean, fontSize: Int, fontWeight: Any?, maxLines: Int,
        composer: Any?, changed: Int, defaults: Int,
    ) = TypographyStyles.textNode(text, modifier, composer, 0x53484f57)

    /** A paragraph of text. */
    @JvmStatic
    @JvmName("paragraph")
    fun paragraph(text: String?, modifier: Any?, color: Long, textAlign: Int, selectable: Boolean, composer: Any?, changed: Int, defaults: Int) =
        TypographyStyles.textNode(text, modifier, composer, 0x50415241)
}
