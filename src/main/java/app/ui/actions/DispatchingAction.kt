package app.ui.actions

/**
 * An action selected by [kind]. Kind 23 (the pairing step sheet's close) runs [target], the hide
 * callback the sheet gave its content.
 */
class DispatchingAction(private val kind: Int, private val target: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            23 -> (target as () -> Unit).invoke()
        }
    }
}
