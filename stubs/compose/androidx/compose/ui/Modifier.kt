// Stand-in for Jetpack Compose UI (a plain renderer): Modifier is a plain chain of elements; the ones that
// matter here are clicks, toggles, semantics (texts, descriptions) and test tags.
package androidx.compose.ui


/** Modifier is the made-up r_2: one type under both names. */
typealias Modifier = t0.r_2

/** The elements of a modifier chain, in order. */
fun Modifier.elements(): List<t0.r_2.Element> = foldIn(ArrayList()) { l, e -> l.add(e); l }

/** Click handler on a node. */
class ClickElement(val onClick: () -> Unit, val label: String? = null, val enabled: Boolean = true) : t0.Elem()
/** Toggle handler on a node. */
class ToggleElement(val value: Boolean, val onValueChange: (Boolean) -> Unit, val enabled: Boolean = true) : t0.Elem()
/** Text or description given through semantics. */
class SemanticsTextElement(val text: String?, val description: String?) : t0.Elem()
/** A test tag. */
class TagElement(val tag: String) : t0.Elem()
/** A modifier element that does nothing here (size, padding, colors, drawing ...). */
open class PlainElement(val name: String = "") : t0.Elem()

/** composed { } : the factory runs with the composer when the node is built. */
fun Modifier.composed(inspectorInfo: Any? = null, factory: @androidx.compose.runtime.Composable Modifier.() -> Modifier): Modifier =
    this.then(ComposedElement(factory))
class ComposedElement(val factory: Any) : t0.Elem()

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
