package app.design

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.startNode
import app.markdown.TypographyStyles

/**
 * The design system's pieces that the pairing screens call in compiled form (their arguments, then the
 * composer, the changed flags and the defaults mask): a button's label, a body text and a progress
 * indicator. Each is one node of the renderer.
 */
object DesignComponents {
    /** A button's label: text, modifier, colour, alignment, single line, size in sp, style, weight, max lines. */
    @JvmStatic
    fun ButtonLabel(
        text: String?, modifier: Any?, color: Long, textAlign: Int, singleLine: Boolean, fontSize: Int, style: Any?, fontWeight: Any?,
        maxLines: Int, composer: Any?, changed: Int, defaults: Int,
    ) = TypographyStyles.textNode(text, modifier, composer, 0x42544e4c)

    /** Body text: text, modifier, colour, alignment, size in sp, style, weight, line height in sp, overflow, max lines. */
    @JvmStatic
    fun BodyText(
        text: String?, modifier: Any?, color: Long, textAlign: Int, fontSize: Int, style: Any?, fontWeight: Any?, lineHeight: Int,
        overflow: Any?, maxLines: Int, composer: Any?, changed: Int, defaults: Int,
    ) = TypographyStyles.textNode(text, modifier, composer, 0x424f4459)

    /** A circular progress indicator: colour, modifier, track colour, stroke width, size in dp, stroke cap. */
    @JvmStatic
    fun ProgressIndicator(
        color: Long, modifier: Any?, trackColor: Long, strokeWidth: Int, size: Int, strokeCap: Int, composer: Any?, changed: Int,
        defaults: Int,
    ) {
        val c = composer as Composer
        c.startReplaceGroup(0x50524f47)
        startNode(c, "image", modifier as? Modifier ?: Modifier).description = "loading"
        c.endNode()
        c.endReplaceGroup()
    }
}
