// Stand-in for kotlinx.coroutines' MutableStateFlow (StateFlowImpl) and ReadonlyStateFlow under the names package flow
// gives them: create is MutableStateFlow(value); updateState(expected, new) sets the value when expected is null or
// equals the current value; l is setValue.
package flow

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StateFlowImpl<T>(private val delegate: MutableStateFlow<T>) : MutableStateFlow<T> by delegate {
    /** setValue under its short name. */
    fun l(value: T) {
        delegate.value = value
    }

    fun updateState(expectedState: Any?, newState: T): Boolean =
        if (expectedState == null) { delegate.value = newState; true } else delegate.compareAndSet(expectedState as T, newState)

    /** updateState under the name the files also give it. */
    fun replace(expectedState: Any?, newState: T): Boolean = updateState(expectedState, newState)
}

object StateFlowFactory {
    @JvmStatic
    fun <T> create(value: T): StateFlowImpl<T> = StateFlowImpl(MutableStateFlow(value))
}

class ReadOnlyStateFlow<T>(private val flow: StateFlow<T>) : StateFlow<T> by flow
