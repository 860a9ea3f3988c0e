// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.pairing2

import androidx.compose.runtime.Z
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * Cycles itemState through items as a resumable coroutine: loopIndex holds the shown index, scope
 * holds the CoroutineScope across each suspension, and resumePoint 1 marks a resume after the
 * 5000L call.
 */
@Suppress("UNCHECKED_CAST")
class RotatingItemsLoop(
    val itemState: Z<Any?>,
    val items: List<Any?>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var loopIndex: Int = 0
    var resumePoint: Int = 0
    var scope: Any? = null

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        val loop = RotatingItemsLoop(
            this.itemState,
            this.items,
            completion as Continuation<Any?>
        )
        // The receiver value is kept so invokeSuspend can test isActive; it must be non-null,
        // since the loop dereferences it with !!.
        loop.scope = value
        return loop as Continuation<Unit>
    }

    override fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        return (create(
            p1 as CoroutineScope?,
            p2 as Continuation<Unit>
        ) as RotatingItemsLoop).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val scope = this.scope as CoroutineScope?
        val resumeAt = resumePoint

        val itemsLocal = items

        var index = 0

        when (resumeAt) {
            0 -> {
                W7.e_2.P(result)
                index = 0
            }

            1 -> {
                val savedIndex = loopIndex
                W7.e_2.P(result)
                // Resumes at the following item and wraps around: with three items, a resume after
                // index 2 shows index 0.
                index = (savedIndex + 1) % itemsLocal.size
            }

            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        // Shows each item for five seconds, cycling while the scope is active.
        while (scope!!.isActive) {
            // items must be non-empty, since with an empty list this lookup fails. isActive is
            // tested only before each item is shown, not during the call below.
            itemState.setValue(itemsLocal[index])
            this.scope = scope
            this.loopIndex = index
            // State is saved before the call, so a resume returns here through branch 1.
            resumePoint = 1

            if (Hd.y_2.k(5000L, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            index = (index + 1) % itemsLocal.size
        }
        return Unit
    }
}
