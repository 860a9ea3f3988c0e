// Stand-in for Jetpack Compose foundation (a plain renderer): SnapPosition under its made-up name z.l; b is
// SnapPosition.Start (a page snaps to the start of the viewport).
package z

import androidx.compose.foundation.gestures.snapping.SnapPosition

abstract class l : SnapPosition {
    companion object {
        @JvmField val b: l = object : l() {}
    }
}
