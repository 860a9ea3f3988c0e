// Stand-in for Jetpack Compose animation core (a plain renderer) under short names in package v: d_2 Animatable,
// whose d() is its current value (the renderer does not animate, so a value is taken at once), and w0_2 an
// animated value's state, whose getValue() is its current value.
package v

import androidx.compose.runtime.mutableStateOf

/** Animatable: d() is the current value. */
open class d_2<T, V>(initialValue: T) {
    private val state = mutableStateOf(initialValue)

    fun d(): T = state.value
}

/** An animated value's state: getValue() is the current value. */
open class w0_2(initialValue: Any?) {
    private val state = mutableStateOf(initialValue)

    fun getValue(): Any? = state.value
}
