package app.learn

import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine that loadLearnContent launches: loads the Learn landing content into the owner's
 * state.
 */
class LearnContentLoader(
    private val owner: LearnViewModel,
    completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LearnLandingLoader(owner)
}
