// Stand-in for kotlinx.coroutines' mutable state flow (StateFlowImpl) under the name Kd.MutableStateFlow (g0_2 is
// the same class under its other made-up name): k(expect, update) is compareAndSet, m(expect, update) is updateState
// (a null expect sets the value), l(value) is setValue.
package Kd

/** The same mutable state flow under the name Kd.MutableStateFlow. */
open class MutableStateFlow<T>(private val delegate: kotlinx.coroutines.flow.MutableStateFlow<T>) : kotlinx.coroutines.flow.MutableStateFlow<T> by delegate {
    fun k(expect: T, update: T): Boolean = delegate.compareAndSet(expect, update)

    @Suppress("UNCHECKED_CAST")
    fun m(expect: Any?, update: T): Boolean =
        if (expect == null) { delegate.value = update; true } else delegate.compareAndSet(expect as T, update)

    fun l(value: T) {
        delegate.value = value
    }
}
