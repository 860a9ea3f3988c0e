package app.auth.screens

import continuations.ResumeHandle

import coroutines.TaskScope

import functions.Action2

import pager.PagerController
import pager.PagerScrolling

import results.ResultChecks

import suspending.SuspendBlock

import suspension.Suspension

class SuspendWrapperCoroutine(
    val pagerState: PagerController,
    val pageIndex: Int,
    completion: ResumeHandle?
) : SuspendBlock(2, completion), Action2 {
    var label = 0

    override fun create(value: Any?, completion: ResumeHandle): ResumeHandle =
        SuspendWrapperCoroutine(pagerState, pageIndex, completion)

    /**
     * Each invocation builds a fresh instance through create, so label starts at 0 every time.
     */
    override fun invoke(first: Any?, second: Any?): Any? =
        (create(first as TaskScope, second as ResumeHandle) as SuspendWrapperCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = Suspension.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwIfFailure(result)
        } else {
            ResultChecks.throwIfFailure(result)
            // Set before scrolling, so a resume after suspension only rethrows a failed result.
            // Nothing runs after the scroll completes.
            this.label = 1
            if (PagerScrolling.scrollToPage(pagerState, pageIndex, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
