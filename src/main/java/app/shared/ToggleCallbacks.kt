package app.shared

/**
 * The click of one option of a two-option toggle: kind 1, the first option, passes true to onToggle; kind 2, the
 * second, passes false.
 */
class ToggleCallbacks(private val kind: Int, private val onToggle: (Boolean) -> Unit) : () -> Unit {
    override fun invoke() {
        onToggle(kind == 1)
    }
}
