// Stand-in for Jetpack Compose material3 (a plain renderer): Icon(painter, contentDescription, modifier, tint) in
// compiled form under the name material.IconViews; an icon shows as its description.
package material

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.startNode

object IconViews {
    @JvmStatic
    fun icon(painter: Any?, contentDescription: String?, modifier: Any?, tint: Any?, composer: Any?, changed: Int, defaults: Int) {
        val c = composer as Composer
        c.startReplaceGroup(0x49434f4e)
        val n = startNode(c, "image", t0.asAny(modifier as? t0.r_2 ?: t0.r_2))
        n.description = contentDescription ?: (painter as? Painter)?.description ?: "icon"
        c.endNode()
        c.endReplaceGroup()
    }
}
