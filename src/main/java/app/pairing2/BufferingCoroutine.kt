// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.pairing2

import androidx.compose.runtime.Z
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * The player's delayed hide of its controls, as the full-screen video's delayedHideControls: after 5 s, hiddenState
 * is set to true. Its caller launches it only while hiddenState reads false.
 */
class BufferingCoroutine(
    val hiddenState: Z<Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        BufferingCoroutine(hiddenState, completion as Continuation<Any?>)

    override fun invoke(first: Any?, second: Any?): Any? =
        (create(first as CoroutineScope, second as Continuation<*>) as BufferingCoroutine).invokeSuspend(Result.success(Unit))

    /** label 0 is the first run and label 1 the resume after the delay. */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                W7.e_2.P(result)
                label = 1
                if (Hd.y_2.k(5000L, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            1 -> W7.e_2.P(result)
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        hiddenState.setValue(true)
        return Unit
    }
}
