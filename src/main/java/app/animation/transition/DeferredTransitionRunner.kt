package app.animation.transition

import kotlin.coroutines.resume
import kotlinx.coroutines.sync.withLock

/**
 * Observes reads of [transitionState], then, holding its lock, stores its current
 * value and resumes a waiting continuation with that value.
 */
internal suspend fun <S> runDeferredTransition(transitionState: B2.g_2<S>) {
    val seekableState = transitionState as h0_2<S>
    b.value.d(seekableState, a, seekableState.h)
    seekableState.k.withLock {
        seekableState.e = seekableState.c.value
        // The waiting continuation receives the same value that was just stored in e.
        seekableState.j?.resume(seekableState.c.value)
        // Cleared after resuming, since a continuation may be resumed only once.
        seekableState.j = null
    }
}
