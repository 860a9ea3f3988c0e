/*
 * Holds a CollectionData as a coroutine context element under the companion key, where coroutine
 * code can retrieve it.
 */
package app.runtime

import kotlin.coroutines.CoroutineContext

class ConnectionContext(val connectionWrapper: CollectionData) : CoroutineContext.Element {
    companion object CONTEXT_KEY : CoroutineContext.Key<ConnectionContext>

    override val key: CoroutineContext.Key<*> get() = CONTEXT_KEY

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)
}
