/*
 * Holds a dialog state with a suspended continuation, so the waiting coroutine can be resumed with
 * Dismissed. Equality and hashing use both fields.
 */
package app.compose.lambda

import kotlinx.coroutines.CancellableContinuation

class DismissContinuationHolder(
    val dialogState: DialogState2,
    val continuation: CancellableContinuation<CarouselItemFragment>
) {
    fun dismiss() {
        // Without this check, a second dismiss would resume an already resumed continuation, which
        // throws.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(CarouselItemFragment.Dismissed))
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        other as DismissContinuationHolder
        return dialogState == other.dialogState && continuation == other.continuation
    }

    /**
     * Example: a continuation hash of 5 and a dialog state hash of 2 give 5 + 2 * 31 = 67.
     */
    override fun hashCode(): Int = continuation.hashCode() + dialogState.hashCode() * 31
}
