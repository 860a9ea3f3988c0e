/*
 * Base for a coroutine context element that serves as its own one-entry context: fold applies the
 * operation to this element once, while lookup, addition and key removal are handed to helpers in
 * d_2.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext

public abstract class AbstractContextElement(override val key: CoroutineContext.Key<*>) : CoroutineContext.Element {
    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initial, this)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        @Suppress("UNCHECKED_CAST")
        return com.bumptech.glide.d_2.D(this, key) as E?
    }

    override fun plus(context: CoroutineContext): CoroutineContext = com.bumptech.glide.d_2.M(this, context)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = com.bumptech.glide.d_2.L(this, key)
}
