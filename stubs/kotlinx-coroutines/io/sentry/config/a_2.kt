// Stand-in for kotlinx-coroutines-rx2 under the short name a_2: D is rxSingle, a Single whose value the suspending
// block computes when it is subscribed to.
package io.sentry.config

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.rx2.rxSingle

object a_2 {
    @JvmStatic
    fun <T : Any> D(block: suspend CoroutineScope.() -> T): Jc.x_2<T> = Jc.x_2(rxSingle(block = block))
}
