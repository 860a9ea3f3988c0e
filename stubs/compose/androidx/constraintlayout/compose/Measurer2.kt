// Stand-in for ConstraintLayout for Compose's inline-layout internals (Measurer2, ConstraintSetForInlineDsl,
// designInfoProvider), which the ConstraintLayout composable's inlined body calls: part of the Compose stand-in,
// a plain renderer, so measuring takes the given constraints' smallest size and places nothing.
package androidx.constraintlayout.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** Measures the children of an inline ConstraintLayout against its constraint set. */
class Measurer2(val density: Density) {
    fun performMeasure(constraints: Constraints, layoutDirection: LayoutDirection, constraintSet: ConstraintSetForInlineDsl,
                       measurables: List<Measurable>, placeables: MutableMap<Measurable, Placeable>, optimizationLevel: Int): IntSize {
        measurables.forEach { placeables[it] = it.measure(constraints) }
        return IntSize(constraints.minWidth, constraints.minHeight)
    }

    fun performLayout(scope: Placeable.PlacementScope, measurables: List<Measurable>, placeables: Map<Measurable, Placeable>) {}
}

/** The constraint set an inline ConstraintLayout builds from its scope; knownDirty asks for a rebuild. */
class ConstraintSetForInlineDsl(val scope: ConstraintLayoutScope) {
    var knownDirty: Boolean = true
}

/** The measurer a layout offers to design tools (kept with the other semantics properties). */
var SemanticsPropertyReceiver.designInfoProvider: Any?
    get() = properties["designInfoProvider"]
    set(value) { set("designInfoProvider", value) }
