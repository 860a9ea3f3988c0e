// Stand-in for kotlinx.coroutines' builders under their short names in Hd: y_2.x is launch (flags 1 and 2 leave the
// context and the start at their defaults), k is delay from a continuation.
// A block that is one of the project's compiled suspend lambdas (nd.i) takes the project's own continuation
// type, not Kotlin's: launch runs it in place with no completion, and it returns when its body is done.
package Hd

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object y_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun x(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Function2<*, *, *>, flags: Int): Job =
        scope.launch(
            if (flags and 1 != 0 || context == null) EmptyCoroutineContext else context,
            if (flags and 2 != 0 || start == null) CoroutineStart.DEFAULT else start,
            if (block is nd.i) ({ (block as Function2<Any?, Any?, Any?>).invoke(this, null); Unit })
            else block as suspend CoroutineScope.() -> Unit
        )

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun k(timeMillis: Long, continuation: Continuation<*>): Any? {
        val pause: suspend (Long) -> Unit = { delay(it) }
        return (pause as (Long, Continuation<*>) -> Any?)(timeMillis, continuation)
    }
}
