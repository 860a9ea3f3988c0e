package landing

import functions.Action
import functions.Callback

/**
 * The click on a learn item: kind 1 the featured item of a carousel section, kind 2 an entry of a
 * vertical list. Either way the section's callback receives the item.
 */
class ActionDispatcher2(private val kind: Int, private val onClick: Callback, private val item: Any?) : Action {
    override fun invoke(): Any? = onClick.invoke(item)
}
