// Stand-in for an image loaded from a URL (Coil's AsyncImage) in compiled form under the name components.RemoteImage
// (a plain renderer): the image shows as its description, or as its URL when it has none.
package components

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.startNode

object RemoteImage {
    /** AsyncImage(model, contentDescription, modifier, ...); the arguments after the modifier only style the image. */
    @JvmStatic
    fun show(
        model: Any?, contentDescription: String?, modifier: Any?, shape: Any?, placeholder: Any?, contentScale: Any?,
        placeholderRes: Int, crossfade: Boolean, circular: Boolean, fallbackRes: Int, onLoaded: Any?, showPlaceholder: Boolean,
        onError: Any?, composer: Any?, changed: Int, changed1: Int, defaults: Int,
    ) {
        val c = composer as Composer
        c.startReplaceGroup(0x52494d47)
        val n = startNode(c, "image", t0.asAny(modifier as? t0.r_2 ?: t0.r_2))
        n.description = contentDescription ?: model?.toString() ?: "image"
        c.endNode()
        c.endReplaceGroup()
    }
}
