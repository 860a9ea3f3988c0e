package app.ui.common

import androidx.compose.runtime.O0

/**
 * Submit of a picker sheet: hands the picked index (count) to onSubmit, then hides the sheet. kind is the merged
 * lambda's number (28: the temperature setter's set button).
 */
class SubmitAction(
    private val onSubmit: (Any) -> Any?,
    private val hide: () -> Any,
    private val count: O0,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        onSubmit(count.l())
        hide()
        return Unit
    }
}
