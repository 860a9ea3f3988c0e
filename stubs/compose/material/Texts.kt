// Stand-in for Jetpack Compose material3's Text in compiled form under the name material.Texts (a plain renderer):
// text(text, modifier, color, fontSize, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
// overflow, softWrap, maxLines, minLines, onTextLayout, style, then the composer, changed flags and defaults mask)
// shows its text as one text node. TypographyLocals.local gives the TypeScale (title and body styles).
package material

import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.node.startNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object Texts {
    @JvmStatic
    fun text(
        text: String?, modifier: Any?, color: Any?, fontSize: Long, fontWeight: Any?, fontFamily: Any?, letterSpacing: Long,
        textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int,
    ) {
        val c = composer as Composer
        c.startReplaceGroup(0x54455854)
        val node = startNode(c, "text", t0.asAny(modifier as? t0.r_2 ?: t0.r_2))
        node.text = text
        c.endNode()
        c.endReplaceGroup()
    }
}

/** The app theme's type scale as the compiled files read it: a title style and a body style. */
class TypeScale(
    @JvmField val titleStyle: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),
    @JvmField val bodyStyle: TextStyle = TextStyle(fontSize = 16.sp),
)

/** The composition local of the type scale (its default when nothing provides one). */
object TypographyLocals {
    @JvmField val local = staticCompositionLocalOf { TypeScale() }
}
