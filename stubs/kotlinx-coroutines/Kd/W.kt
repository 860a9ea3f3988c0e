// Stand-in for kotlinx.coroutines' state flow factory under its made-up name W: c(value) is MutableStateFlow(value).
package Kd

import kotlinx.coroutines.flow.MutableStateFlow

object W {
    @JvmStatic fun <T> c(value: T): g0_2<T> = g0_2(MutableStateFlow(value))
}
