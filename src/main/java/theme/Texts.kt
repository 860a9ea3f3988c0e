package theme

import app.markdown.AppTextStyle
import app.markdown.TypographyStyles
import androidx.compose.ui.graphics.Color

/**
 * The app's text composables in compiled form under the name theme.Texts (as app.markdown.AppText):
 * each shows its text as one text node.
 */
object Texts {
    @JvmStatic
    @JvmName("styledColor")
    fun styled(
        text: String?, modifier: Any?, color: Color, textAlign: Int, style: AppTextStyle?, overflow: Int,
        uppercase: Boolean, singleLine: Boolean, composer: Any?, changed: Int, defaults: Int,
    ) = TypographyStyles.textNode(text, modifier, composer, 0x53545944)

    /** Body text (text, modifier, colour, alignment). */
    @JvmStatic
    @JvmName("bodyColor")
    fun body(text: String?, modifier: Any?, color: Color, textAlign: Int, composer: Any?, changed: Int, defaults: Int) =
        TypographyStyles.textNode(text, modifier, composer, 0x424f4459)

    /** A subtitle (text, modifier, colour, alignment, style, overflow). */
    @JvmStatic
    @JvmName("subtitleColor")
    fun subtitle(text: String?, modifier: Any?, color: Color, textAlign: Int, style: Any?, overflow: Int, composer: Any?, changed: Int, defaults: Int) =
        TypographyStyles.textNode(text, modifier, composer, 0x53554254)
}
