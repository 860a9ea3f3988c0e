package labeledfield

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.runtime.Z
import androidx.compose.ui.focus.FocusState
import autofill.AutoFillNode
import autofill.AutoFiller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The labelled text field's focus handler (kind 0). It records the focus in isFocused. Gaining focus asks the
 * autofill service to fill the field's node and brings the field into view; losing focus it had cancels the
 * autofill request and runs onFocusLost.
 */
class FocusChangeHandler(
    @JvmField val scope: Any?,
    @JvmField val onFocusLost: Function0<*>?,
    @JvmField val node: AutoFillNode?,
    @JvmField val autoFiller: AutoFiller?,
    @JvmField val requester: BringIntoViewRequester,
    @JvmField val isFocused: Z<Any?>,
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(state: Any?): Any? {
        val focused = (state as FocusState).isFocused
        val wasFocused = isFocused.value as Boolean
        isFocused.setValue(focused)
        if (focused) {
            if (node != null) autoFiller?.requestAutofillForNode(node)
            (scope as CoroutineScope).launch { requester.bringIntoView() }
        } else if (wasFocused) {
            if (node != null) autoFiller?.cancelAutofillForNode(node)
            onFocusLost?.invoke()
        }
        return Unit
    }
}
