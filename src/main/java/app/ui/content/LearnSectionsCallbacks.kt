package app.ui.content

import functions.Action
import functions.Callback

/**
 * The semantics of a learn section's tappable element: its content description is label. Kind 0 is
 * the feedback button, kind 1 the user greeting's avatar.
 */
class DescriptionSemantics(private val label: String, private val kind: Int) : Callback {
    override fun invoke(receiver: Any?): Any? {
        a1.y_2.e(receiver as androidx.compose.ui.semantics.SemanticsPropertyReceiver, label)
        return Unit
    }
}

/**
 * The click on a product item (kind 0, the whole block; kind 1, its button): onItemClick receives
 * the item.
 */
class ItemAdapter(private val onItemClick: Callback, private val item: Any?, private val kind: Int) : Action {
    override fun invoke(): Any? = onItemClick.invoke(item)
}
