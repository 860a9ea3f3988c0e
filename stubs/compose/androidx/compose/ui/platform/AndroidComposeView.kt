// Stand-in for Jetpack Compose UI's AndroidComposeView (a plain renderer): maps screen positions to the
// composition's local positions. The renderer's root sits at the screen origin, so E() keeps a position as it is.
package androidx.compose.ui.platform

open class AndroidComposeView {
    /** screenToLocal under its short name. */
    fun E(positionOnScreen: Long): Long = positionOnScreen
}
