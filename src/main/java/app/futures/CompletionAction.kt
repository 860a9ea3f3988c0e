package app.futures

import app.concurrent.Completer
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlin.coroutines.cancellation.CancellationException

/**
 * Completion handler of a deferred; kind 3 hands the outcome of the deferred [second] on to the
 * completer [first]: its value, its cancellation or its error.
 */
class CompletionAction(val kind: Int, val first: Any?, val second: Any?) : (Throwable?) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        val completer = first as Completer
        when (cause) {
            null -> completer.set((second as Deferred<*>).getCompleted())
            is CancellationException -> completer.setCancelled()
            else -> completer.setException(cause)
        }
    }
}
