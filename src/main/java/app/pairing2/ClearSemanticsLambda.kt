package app.pairing2

/**
 * Semantics block that sets the description and selection state and registers
 * a click action handled by [OptionClickAction].
 */
class ClearSemanticsLambda(
    private val description: String,
    private val selected: Boolean,
    private val options: List<*>,
    private val selectedIndex: Int,
    private val defaultIndex: Int,
    private val onClick: () -> Unit,
    private val onSelect: (Int) -> Unit
) : (Any?) -> Any? {
    /**
     * p1 must be the semantics receiver (SemanticsPropertyReceiver).
     */
    override fun invoke(p1: Any?): Any? {
        val receiver = p1 as androidx.compose.ui.semantics.SemanticsPropertyReceiver
        a1.y_2.e(receiver, description)
        val selected = this.selected
        a1.y_2.h(receiver, selected)
        // The action is built on each invocation, so it holds the values captured at construction.
        val action = OptionClickAction(options, selectedIndex, defaultIndex, selected, onClick, onSelect)
        // The click action is registered under a1.n_2.b with a null label.
        receiver.b(a1.n_2.b, a1.a_2(null, action))
        return Unit
    }
}
