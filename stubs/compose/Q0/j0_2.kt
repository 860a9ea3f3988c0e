// Stand-in for Jetpack Compose UI layout (a plain renderer): Placeable.PlacementScope under its made-up name j0_2,
// whose companion holds the placement calls the files make (r placeRelativeWithLayer and m placeWithLayer at a packed
// IntOffset, j placeRelative and g place at x, y). Nothing is measured, so placing does nothing.
package Q0

import androidx.compose.ui.layout.Placeable

abstract class j0_2 : Placeable.PlacementScope() {
    companion object {
        @JvmStatic fun r(scope: j0_2, placeable: Placeable, position: Long) {}
        @JvmStatic fun m(scope: j0_2, placeable: Placeable, position: Long) {}
        @JvmStatic fun j(scope: j0_2, placeable: Placeable, x: Int, y: Int) {}
        @JvmStatic fun g(scope: j0_2, placeable: Placeable, x: Int, y: Int) {}
    }
}
