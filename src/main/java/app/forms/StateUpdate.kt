package app.forms

import androidx.compose.runtime.MutableState

/** State setters by role; role 18 (app.pairing2.SwitchedContent's form toggle) puts the value it is given in the state. */
@Suppress("UNCHECKED_CAST")
class StateUpdate(@JvmField val state: MutableState<*>, @JvmField val role: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (state as MutableState<Any?>).value = value
    }
}
