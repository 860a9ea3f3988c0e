package app.auth.screens

import androidx.compose.runtime.Z

import continuations.ResumeHandle

import coroutines.CoroutineLauncher
import coroutines.TaskScope

import functions.Action
import functions.Action2

import results.ResultChecks

import suspending.SuspendBlock

import suspension.Suspension

class DelayedInvokeCoroutine(
    val onSuccess: Action,
    val visibleState: Z<*>,
    completion: ResumeHandle?
) : SuspendBlock(2, completion), Action2 {
    var label = 0

    override fun create(value: Any?, completion: ResumeHandle): ResumeHandle =
        DelayedInvokeCoroutine(onSuccess, visibleState, completion)

    override fun invoke(first: Any?, second: Any?): Any? =
        (create(first as TaskScope, second as ResumeHandle) as DelayedInvokeCoroutine).invokeSuspend(Unit)

    /**
     * label 0 is the first run and label 1 the resume after the delay. Any other value throws.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val suspended = Suspension.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.throwIfFailure(result)
            onSuccess.invoke()
        } else {
            ResultChecks.throwIfFailure(result)
            // onSuccess runs only if visibleState was true at start. Otherwise the coroutine ends
            // without calling it.
            if (visibleState.value as Boolean) {
                // Set before suspending, so the resume enters the label 1 branch and runs
                // onSuccess exactly once.
                this.label = 1
                // Waits 1.5 s before running the callback
                if (CoroutineLauncher.delay(1500L, this) === suspended) {
                    return suspended
                }
                onSuccess.invoke()
            }
        }
        return Unit
    }
}
