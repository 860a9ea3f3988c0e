// Stand-in for Jetpack Compose foundation's background node under its made-up name z_2: r is its shape (a makes the
// outline for a size, layout direction and density), w the outline last made.
package androidx.compose.foundation

import androidx.compose.ui.unit.LayoutDirection

class z_2(@JvmField var r: OutlineMaker) {
    @JvmField var w: Any? = null

    fun interface OutlineMaker {
        fun a(size: Long, layoutDirection: LayoutDirection, density: Any?): Any?
    }
}
