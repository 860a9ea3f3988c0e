// Stand-in for Jetpack Compose UI's layout-node draw scope under its made-up name H_2: a holds the draw parameters
// (c() the size, packed), layoutDirection the direction it draws in; a() draws the content (drawContent: the
// renderer draws nothing).
package S0

import androidx.compose.ui.unit.LayoutDirection

class H_2 {
    @JvmField val a = DrawParams()
    val layoutDirection: LayoutDirection get() = LayoutDirection.Ltr

    fun a() {}

    class DrawParams {
        fun c(): Long = 0L
    }
}
