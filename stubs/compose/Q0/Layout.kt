// Stand-in for Jetpack Compose UI layout (a plain renderer): layout modifiers under their made-up name z_2 and
// ContentScale's companion under its made-up name h_2. Nothing is measured, so the callbacks never run.
package Q0

import androidx.compose.ui.layout.ContentScale
import t0.AnyModifier
import t0.asAny

private fun m(x: Any?): AnyModifier = asAny(x as? t0.r_2 ?: t0.r_2)

object z_2 {
    /** layout(measure) */
    @JvmStatic fun l(modifier: Any?, measure: Any?): AnyModifier = m(modifier)
    /** onGloballyPositioned(callback) */
    @JvmStatic fun n(modifier: Any?, callback: Any?): AnyModifier = m(modifier)
    /** onSizeChanged(callback) */
    @JvmStatic fun o(modifier: Any?, callback: Any?): AnyModifier = m(modifier)
    /** localBoundingBoxOf / position of coordinates: the origin here */
    @JvmStatic fun g(coordinates: Any?, clip: Boolean): Long = 0L
}

object h_2 {
    @JvmField val a: ContentScale = ContentScale.Crop
    @JvmField val b: ContentScale = ContentScale.Fit
    @JvmField val c: ContentScale = ContentScale.FillHeight
    @JvmField val d: ContentScale = ContentScale.FillWidth
    @JvmField val e: ContentScale = ContentScale.Inside
    @JvmField val f: ContentScale = ContentScale.None
    @JvmField val g: ContentScale = ContentScale.FillBounds
}

/**
 * LayoutCoordinates under its made-up name w_2, with the packed forms the files call: d is localToRoot of a packed
 * offset, m the packed size (width high, height low). Nothing is measured, so no coordinates are ever handed out.
 */
interface w_2 : androidx.compose.ui.layout.LayoutCoordinates {
    fun d(offset: Long): Long

    fun m(): Long
}
