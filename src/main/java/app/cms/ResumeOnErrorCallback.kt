package app.cms

import app.graphql.ScreenQuery as LandingScreenQuery
import kotlinx.coroutines.CancellableContinuation

// Errors are not propagated; the waiting coroutine resumes with a null result.
class ResumeOnErrorCallback(
    private val continuation: CancellableContinuation<LandingScreenQuery.Data?>,
) : (Throwable) -> Unit {
    /**
     * The throwable is discarded here and never logged or rethrown.
     */
    override fun invoke(throwable: Throwable) {
        continuation.resumeWith(Result.success(null))
    }
}
