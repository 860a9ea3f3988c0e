// Stand-in for AndroidX concurrent's CallbackToFutureAdapter.Completer under the made-up name Completer: completes
// its future once, with a value, an error or a cancellation.
package app.concurrent

import java.util.concurrent.CompletableFuture

open class Completer(@JvmField val future: CompletableFuture<Any?> = CompletableFuture()) {
    fun set(value: Any?): Boolean = future.complete(value)

    fun setException(error: Throwable): Boolean = future.completeExceptionally(error)

    fun setCancelled(): Boolean = future.cancel(true)
}
