// Stand-in for Jetpack Compose UI (a plain renderer): Modifier under its made-up name r_2, a plain chain of
// elements. Every modifier the stand-in makes is an AnyModifier, which stands under all the names the files use.
package t0

interface r_2 {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R
    fun any(predicate: (Element) -> Boolean): Boolean
    infix fun then(other: r_2): AnyModifier = if (other === r_2 || other is EmptyModifierImpl) asAny(this) else CombinedModifier(this, other)
    /** then (made-up name) */
    fun e(other: r_2): AnyModifier = then(other)

    interface Element : r_2 {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
        override fun any(predicate: (Element) -> Boolean): Boolean = predicate(this)
    }

    /** The empty modifier (Modifier.Companion). */
    companion object : EmptyModifierImpl()
}

interface AnyModifier : ui.ModifierCompanion, app.compose.ui.ModifierCompanion, modifiers.BaseModifier, ui.UiModifier, modifiers.UiModifier, app.ui.core.UiModifier, ui.Alignment2, modifiers.Alignment2, app.layout.Alignment2, t0.Alignment2, modifier.Alignment2, app.ui.core.Alignment2, ui.Modifier, t0.Modifier, modifiers.Modifier, modifier.Modifier, app.ui.modifier.Modifier, app.ui.Modifier, restart.Modifier, app.modifiers.Modifier, app.compose.ui.Modifier, app.compose.draw.Modifier, a1.Modifier, uicore.Alignment2, uicore.ModifierCompanion

fun asAny(m: r_2): AnyModifier = m as? AnyModifier ?: CombinedModifier(r_2, m)

/** An element the stand-in makes. */
abstract class Elem : AnyModifier, r_2.Element

open class EmptyModifierImpl : AnyModifier {
    override fun <R> foldIn(initial: R, operation: (R, r_2.Element) -> R): R = initial
    override fun any(predicate: (r_2.Element) -> Boolean): Boolean = false
    override infix fun then(other: r_2): AnyModifier = asAnyOrWrap(other)
    override fun toString() = "Modifier"
    private fun asAnyOrWrap(other: r_2): AnyModifier = other as? AnyModifier ?: CombinedModifier(this, other)
}

class CombinedModifier(private val outer: r_2, private val inner: r_2) : AnyModifier {
    override fun <R> foldIn(initial: R, operation: (R, r_2.Element) -> R): R = inner.foldIn(outer.foldIn(initial, operation), operation)
    override fun any(predicate: (r_2.Element) -> Boolean): Boolean = outer.any(predicate) || inner.any(predicate)
}

/** Modifier.Companion under its made-up name o_2 (itself the empty modifier, as the companion is): `o_2.b` is the empty modifier. */
object o_2 : EmptyModifierImpl() {
    @JvmField val b: o_2 = this
}
