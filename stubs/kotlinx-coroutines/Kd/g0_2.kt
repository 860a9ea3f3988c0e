// Stand-in for kotlinx.coroutines' mutable state flow (StateFlowImpl) under its made-up name g0_2:
// k(expect, update) is compareAndSet, m(expect, update) is updateState (a null expect sets the value),
// l(value) is setValue.
package Kd

import kotlinx.coroutines.flow.MutableStateFlow

open class g0_2<T>(private val delegate: MutableStateFlow<T>) : MutableStateFlow<T> by delegate {
    fun k(expect: T, update: T): Boolean = delegate.compareAndSet(expect, update)

    @Suppress("UNCHECKED_CAST")
    fun m(expect: Any?, update: T): Boolean =
        if (expect == null) { delegate.value = update; true } else delegate.compareAndSet(expect as T, update)

    fun l(value: T) {
        delegate.value = value
    }
}
