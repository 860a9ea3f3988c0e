// Stand-in for kotlinx.coroutines' mutable state flow (StateFlowImpl) under its made-up name g0_2:
// k(expect, update) is compareAndSet, m(expect, update) is updateState (a null expect sets the value),
// l(value) is setValue; the members are Kd.MutableStateFlow's, g0_2 is that class under its other name.
package Kd

import kotlinx.coroutines.flow.MutableStateFlow

open class g0_2<T>(delegate: MutableStateFlow<T>) : Kd.MutableStateFlow<T>(delegate)
