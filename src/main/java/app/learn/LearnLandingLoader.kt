package app.learn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

/**
 * Loads the Learn landing content on the IO dispatcher and applies it to the screen state.
 */
internal suspend fun LearnLandingLoader(
    owner: LearnViewModel,
) {
    // Only upstream work runs on IO, and collecting stays in the caller's context.
    owner.sideEffects.learnLandingContent().flowOn(Dispatchers.IO).collect(
        LearnLandingCollector(owner),
    )
}
