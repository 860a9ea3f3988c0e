package app.ui.selection

import androidx.compose.runtime.O0
import app.actions.ActionHolder

/**
 * Index setter of a picker: gives the tap feedback and stores the picked index in count. kind is the merged
 * lambda's number (1: the temperature setter's picker).
 */
class IndexSelectAction(
    private val callbacks: ActionHolder,
    private val count: O0,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        callbacks.perform()
        count.m(index as Int)
        return Unit
    }
}
