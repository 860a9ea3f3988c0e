// Stand-in for kotlinx.coroutines' read-only view of a state flow (ReadonlyStateFlow, asStateFlow) under its made-up name Q_2.
package Kd

import kotlinx.coroutines.flow.StateFlow

open class Q_2<T>(private val flow: StateFlow<T>) : StateFlow<T> by flow
