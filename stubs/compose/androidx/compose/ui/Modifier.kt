// Stand-in for Jetpack Compose UI (a plain renderer): Modifier is a plain chain of elements; the ones that
// matter here are clicks, toggles, semantics (texts, descriptions) and test tags.
package androidx.compose.ui

import androidx.compose.runtime.Stable

@Stable
interface Modifier {
    fun <R> foldIn(initial: R, operation: (R, Element) -> R): R
    fun any(predicate: (Element) -> Boolean): Boolean
    infix fun then(other: Modifier): Modifier = if (other === Modifier) this else CombinedModifier(this, other)
    /** then (made-up name) */
    fun e(other: Modifier): Modifier = then(other)

    interface Element : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)
        override fun any(predicate: (Element) -> Boolean): Boolean = predicate(this)
    }

    companion object : Modifier {
        override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = initial
        override fun any(predicate: (Element) -> Boolean): Boolean = false
        override infix fun then(other: Modifier): Modifier = other
        override fun toString() = "Modifier"
    }
}

class CombinedModifier(private val outer: Modifier, private val inner: Modifier) : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
        inner.foldIn(outer.foldIn(initial, operation), operation)
    override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = outer.any(predicate) || inner.any(predicate)
}

/** The elements of a modifier chain, in order. */
fun Modifier.elements(): List<Modifier.Element> = foldIn(ArrayList()) { l, e -> l.add(e); l }

/** Click handler on a node. */
class ClickElement(val onClick: () -> Unit, val label: String? = null, val enabled: Boolean = true) : Modifier.Element
/** Toggle handler on a node. */
class ToggleElement(val value: Boolean, val onValueChange: (Boolean) -> Unit, val enabled: Boolean = true) : Modifier.Element
/** Text or description given through semantics. */
class SemanticsTextElement(val text: String?, val description: String?) : Modifier.Element
/** A test tag. */
class TagElement(val tag: String) : Modifier.Element
/** A modifier element that does nothing here (size, padding, colors, drawing ...). */
open class PlainElement(val name: String = "") : Modifier.Element

/** composed { } : the factory runs with the composer when the node is built. */
fun Modifier.composed(inspectorInfo: Any? = null, factory: @androidx.compose.runtime.Composable Modifier.() -> Modifier): Modifier =
    this.then(ComposedElement(factory))
class ComposedElement(val factory: Any) : Modifier.Element

/** Runs the composed factories of a modifier (materialize). */
fun materializeModifier(composer: androidx.compose.runtime.Composer, modifier: Modifier): Modifier {
    if (!modifier.any { it is ComposedElement }) return modifier
    return modifier.foldIn(Modifier as Modifier) { acc, e ->
        if (e is ComposedElement) {
            composer.startReplaceGroup(0x1C7)
            @Suppress("UNCHECKED_CAST")
            val m = (e.factory as Function3<Modifier, androidx.compose.runtime.Composer, Int, Modifier>).invoke(Modifier, composer, 0)
            composer.endReplaceGroup()
            acc.then(materializeModifier(composer, m))
        } else acc.then(e)
    }
}
