/*
 * Context holding no elements: lookups return null, fold returns the initial value untouched, plus
 * returns the other context, and minusKey leaves it unchanged.
 */
package app.coroutines

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

object EmptyCoroutineContext : CoroutineContext, Serializable {

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"

    /**
     * Deserialization returns the singleton, so identity checks against EmptyCoroutineContext
     * still hold.
     */
    private fun readResolve(): Any = EmptyCoroutineContext
}
