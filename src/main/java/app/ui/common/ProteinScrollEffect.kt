package app.ui.common

import D.A_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ProteinSelector's launched effect (keyed on singleSelection): when the selector switches to single selection,
 * the protein row scrolls back to its first item. It is called with the effect's scope and continuation and
 * finishes at once; the scroll runs in the composition's coroutine scope.
 */
class ProteinScrollEffect(
    @JvmField val singleSelection: Boolean,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val listState: A_2,
    @JvmField val continuation: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        if (singleSelection) {
            coroutineScope.launch { listState.animateScrollToItem(0) }
        }
        return Unit
    }
}
