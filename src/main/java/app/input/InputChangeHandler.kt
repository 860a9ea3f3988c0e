package app.input

import androidx.compose.runtime.MutableState

/**
 * Input handlers by role; role 3 (app.pairing2.SwitchedContent's form input) keeps the new value in the form's
 * state and hands it to onChange.
 */
@Suppress("UNCHECKED_CAST")
class InputChangeHandler(
    @JvmField val onChange: (Any?) -> Unit,
    @JvmField val state: MutableState<Boolean>,
    @JvmField val role: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
        onChange(value)
    }
}
