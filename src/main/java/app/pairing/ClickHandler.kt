package app.pairing

import androidx.compose.runtime.Z

/**
 * A text field's change handler picked by [role]: 4 passes the typed text on to [onValueChange] and
 * clears the chip chosen in [selected], as the text is now the user's own.
 */
class ClickHandler(private val onValueChange: Function1<*, *>, private val selected: Z<Any?>, private val role: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(text: Any?): Any? {
        // role 4 is the only one made
        selected.setValue(null)
        (onValueChange as (Any?) -> Any?).invoke(text)
        return Unit
    }
}
