package actions

import app.chef.model.ChefUiState

/**
 * Zero-argument actions of the content sections merged into one class; [kind] selects the body,
 * [first] and [second] are its captured values. Kind 24 is the chef profile's "see all": the
 * handler in second receives the chef's id.
 */
class SectionActionLambda(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            24 -> (second as ((Any?) -> Any?)?)?.invoke((first as ChefUiState).chef?.id)
        }
        return Unit
    }
}
