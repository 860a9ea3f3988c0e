// Stand-in for Compose animation (a plain renderer): the coroutine that animates an offset to a target (target,
// animator, the entry it belongs to, continuation).
package motion

import kotlinx.coroutines.CoroutineScope

class AnimateOffsetTask(
    private val target: Float,
    private val animator: animation.Animator,
    private val entry: Any?,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = animator.animateTo(target)
}
