// Stand-in for Jetpack Compose UI layout (a plain renderer): Placeable under its made-up name k0_2 and
// Placeable.PlacementScope under j0_2, whose companion holds the placement calls the files make (r placeRelativeWithLayer
// and m placeWithLayer at a packed IntOffset, j placeRelative and g place at x, y). Nothing is measured, so placing does
// nothing.
package Q0

import androidx.compose.ui.layout.Placeable

typealias k0_2 = Placeable

abstract class j0_2 : Placeable.PlacementScope() {
    companion object {
        @JvmStatic fun r(scope: j0_2, placeable: k0_2, position: Long) {}
        @JvmStatic fun m(scope: j0_2, placeable: k0_2, position: Long) {}
        @JvmStatic fun j(scope: j0_2, placeable: k0_2, x: Int, y: Int) {}
        @JvmStatic fun g(scope: j0_2, placeable: k0_2, x: Int, y: Int) {}
    }
}
