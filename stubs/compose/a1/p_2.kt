// Stand-in for Jetpack Compose UI semantics (a plain renderer): the semantics modifiers in compiled form under the
// made-up name p_2: b is semantics(mergeDescendants, properties), a clearAndSetSemantics(properties).
package a1

object p_2 {
    @JvmStatic
    fun b(modifier: Any?, mergeDescendants: Boolean, properties: Any?): t0.AnyModifier =
        semantics.SemanticsModifiers.semantics(modifier, mergeDescendants, properties)

    @JvmStatic
    fun a(modifier: Any?, properties: Any?): t0.AnyModifier =
        semantics.SemanticsModifiers.semantics(modifier, false, properties)
}
