// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.auth.screens

import androidx.compose.runtime.Z

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

import functions.Action
import functions.Action2


/**
 * Two-argument suspend lambda that calls onSuccess on its first run only if visibleState's value,
 * read as a Boolean, is true. Each launch goes through create, which builds a fresh instance whose
 * label starts at 0.
 */
class DelayedInvokeCoroutine(
    val onSuccess: Action,
    val visibleState: Z<*>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Action2 {
    /**
     * Resume point: 0 means not yet started and 1 means suspended in the delay call. Any other
     * value makes invokeSuspend throw.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        DelayedInvokeCoroutine(onSuccess, visibleState, completion as Continuation<Any?>)

    /**
     * Casts first to CoroutineScope and second to the continuation, then runs a fresh copy with a
     * success Unit result, so this instance's label never advances.
     */
    override fun invoke(first: Any?, second: Any?): Any? =
        (create(first as CoroutineScope, second as Continuation<*>) as DelayedInvokeCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            W7.e_2.P(result)
            // Reached on resume after suspension. visibleState is not checked again, so onSuccess
            // runs even if the value changed during the wait.
            onSuccess.invoke()
        } else {
            W7.e_2.P(result)
            if (visibleState.value as Boolean) {
                // Set before the call so that a later resume takes the label-1 branch instead of
                // repeating the check.
                this.label = 1
                // Waits 1.5 s before running the callback
                if (Hd.y_2.k(1500L, this) === suspended) {
                    return suspended
                }
                // Reached only when the call returned without suspending, so onSuccess runs
                // inline.
                onSuccess.invoke()
            }
        }
        // When visibleState is false, the coroutine returns here at once without calling
        // onSuccess.
        return Unit
    }
}
