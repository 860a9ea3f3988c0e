package actions

import learn.LearnSection

/**
 * Zero-argument actions of the content sections merged into one class; [kind] selects the body,
 * [first] and [second] are its captured values. Kind 24 is a learn section's "see all": the
 * handler in second receives the section's id.
 */
class SectionActionLambda(val kind: Int, val first: Any?, val second: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            24 -> (second as ((Any?) -> Any?)?)?.invoke((first as LearnSection).id)
        }
        return Unit
    }
}
