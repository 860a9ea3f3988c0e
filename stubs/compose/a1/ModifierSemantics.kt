// Stand-in for Jetpack Compose UI semantics (a plain renderer): semantics(mergeDescendants, properties) in compiled
// form under the made-up name ModifierSemantics.b (the same as p_2.b).
package a1

object ModifierSemantics {
    @JvmStatic
    fun b(modifier: Any?, mergeDescendants: Boolean, properties: Any?): t0.AnyModifier = p_2.b(modifier, mergeDescendants, properties)
}
