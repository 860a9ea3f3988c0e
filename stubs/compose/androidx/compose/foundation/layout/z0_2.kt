// Stand-in for Jetpack Compose foundation layout (a plain renderer): RowScopeInstance under its made-up name z0_2, whose
// a(modifier, weight) is Modifier.weight (the renderer lays rows out plainly, so the modifier stays as it is).
package androidx.compose.foundation.layout

object z0_2 {
    @JvmField val a = RowWeights()
}

class RowWeights {
    fun a(modifier: Any?, weight: Float): t0.AnyModifier = t0.asAny(modifier as t0.r_2)
}
