// Stand-in for Jetpack Compose UI's CacheDrawScope under the made-up name d_2 (package x0): a holds the draw's
// packed size (c()) and layout direction; a(block) is onDrawBehind, whose result keeps the block (the renderer
// draws nothing).
package x0

import androidx.compose.ui.unit.LayoutDirection

class d_2(@JvmField val a: DrawParams) {
    fun a(block: Any?): DrawResult = DrawResult(block)
}

/** The size (packed) and layout direction of a draw. */
class DrawParams(private val size: Long, @JvmField val layoutDirection: LayoutDirection) {
    fun c(): Long = size
}

/** The result of a cached draw: the block that draws. */
class DrawResult(@JvmField val block: Any?)
