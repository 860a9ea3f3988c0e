// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package app.auth.screens

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

import kotlinx.coroutines.CoroutineScope

import functions.Action2

import androidx.compose.foundation.pager.PagerState as PagerController


/**
 * Two-argument suspend lambda that scrolls pagerState to pageIndex with a page offset fraction of
 * 0. Each launch goes through create, so a fresh instance starts at label 0.
 */
class SuspendWrapperCoroutine(
    val pagerState: PagerController,
    val pageIndex: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Action2 {
    /**
     * 0 means before the scroll call and 1 means suspended inside it. Any other value makes
     * invokeSuspend throw.
     */
    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        SuspendWrapperCoroutine(pagerState, pageIndex, completion as Continuation<Any?>)

    /**
     * Casts both arguments and runs a new copy with a success Unit result, so this instance's
     * label never advances.
     */
    override fun invoke(first: Any?, second: Any?): Any? =
        (create(first as CoroutineScope, second as Continuation<*>) as SuspendWrapperCoroutine).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Resume after the scroll suspended: there is nothing left to do, so Unit is returned.
            W7.e_2.P(result)
        } else {
            W7.e_2.P(result)
            // Set before the call so that a resume after suspension takes the label-1 branch
            // instead of scrolling again.
            this.label = 1
            // Calling the scrollToPage reference with the continuation passed explicitly lets the
            // suspension marker be checked directly. The 0f offset lands the pager exactly on
            // pageIndex.
            if ((PagerController::scrollToPage as (PagerController, Int, Float, Continuation<*>) -> Any?)(pagerState, pageIndex, 0f, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
