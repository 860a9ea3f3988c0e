// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.pairing2

import androidx.compose.runtime.M0_2
import androidx.compose.runtime.Z
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body written as a resumable state machine: resumePoint records where to continue after
 * each suspension, and step carries the last written progress value across it.
 */
@Suppress("UNCHECKED_CAST")
class ProgressAnimator(
    val visibleState: Z<Boolean>,
    val progressState: M0_2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var resumePoint: Int = 0
    var step: Int = 0
    /**
     * Builds a new instance over the same two states with resumePoint 0, so each invoke starts
     * again from the first branch.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        return ProgressAnimator(
            this.visibleState,
            this.progressState,
            completion as Continuation<Any?>
        )
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        return (create(
            p1 as CoroutineScope?,
            p2 as Continuation<Unit?>
        ) as ProgressAnimator).invokeSuspend(
            Result.success(Unit)
        )
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        var i = 0

        return run {
            when (resumePoint) {
                0 -> {
                    W7.e_2.P(result)
                    // resumePoint is set before the call, so if it returns COROUTINE_SUSPENDED the
                    // later resume enters branch 1 and progress starts at 1.
                    resumePoint = 1
                    if (Hd.y_2.k(500L, this as Continuation<*>) === COROUTINE_SUSPENDED) {
                        return@run COROUTINE_SUSPENDED
                    }
                    i = 1
                }

                1 -> {
                    W7.e_2.P(result)
                    i = 1
                }

                2 -> {
                    val progressIndex = step
                    W7.e_2.P(result)
                    // Continues one past the saved step; for example, a resume after writing 0.42
                    // goes on with 43.
                    i = progressIndex + 1
                }

                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }

            // Steps the progress from 1% to 100%, then hides.
            while (true) {
                // The bound is 101 so that 100 is still written, giving exactly 1.0 before the
                // state is hidden.
                if (i >= 101) {
                    visibleState.setValue(false)
                    return@run Unit
                }

                progressState.m(i.toFloat() / 100.0f)
                // step and resumePoint must be stored before the call below, because a suspension
                // there re-enters through branch 2.
                step = i
                resumePoint = 2

                if (Hd.y_2.k(1L, this as Continuation<*>) === (COROUTINE_SUSPENDED as Any)) {
                    break
                }

                i++
            }

            COROUTINE_SUSPENDED
        }
    }
}
