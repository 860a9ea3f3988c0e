// Stand-in for a Compose modifier helper in compiled form under the made-up name ConditionalModifiers.applyIf
// (modifier, condition, block, composer, changed): when condition holds, the composable modifier block
// (modifier, composer, changed) -> modifier is applied to modifier; otherwise modifier is kept.
package modifiers

object ConditionalModifiers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun applyIf(modifier: Any?, condition: Boolean, block: Any?, composer: Any?, changed: Int): t0.AnyModifier {
        val base = t0.asAny(modifier as? t0.r_2 ?: t0.r_2)
        if (!condition) return base
        return t0.asAny((block as Function3<Any?, Any?, Any?, Any?>).invoke(base, composer, 0) as t0.r_2)
    }
}
