package app.cms

import kotlinx.coroutines.CancellableContinuation

/**
 * Failure callback for the home content page flow.
 *
 * Resumes the continuation with null on any error.
 */
internal class ResumeOnError(
    private val continuation: CancellableContinuation<Any?>,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        // Null instead of an exception; the flow's typename check then emits a failure.
        continuation.resumeWith(Result.success(null))
    }
}
