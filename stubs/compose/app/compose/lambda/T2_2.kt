// Stand-in for Jetpack Compose material3 (a plain renderer): Text in compiled form under the made-up name T2_2.b
// (text, modifier, colour, font size, style, weight, letter spacing, decoration, alignment, line height, overflow,
// soft wrap, max and min lines, layout callback, text style, then the composer, changed flags and defaults mask);
// the text shows as one text node. The typography's composition local (MaterialTheme's LocalTypography) is j3_2.a.
package app.compose.lambda

import androidx.compose.material3.LocalTypography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.startNode

object j3_2 {
    @JvmField val a = LocalTypography
}

object T2_2 {
    @JvmStatic
    fun b(
        text: String?, modifier: Any?, color: Any?, fontSize: Long, fontStyle: Any?, fontWeight: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int,
    ) {
        val c = composer as Composer
        c.startReplaceGroup(0x54455854)
        val node = startNode(c, "text", modifier as? Modifier ?: Modifier)
        node.text = text
        c.endNode()
        c.endReplaceGroup()
    }
}
