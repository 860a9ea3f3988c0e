// Stand-in for Firebase components' OptionalProvider (a Deferred) under the made-up name DeferredProvider: handlers
// given to whenAvailable run once a provider is set, or at once when it already is.
package app.providers

import v9.a_2
import v9.b_2

open class DeferredProvider(private var delegate: b_2? = null) : b_2 {
    private val handlers = ArrayList<a_2>()

    override fun get(): Any? = delegate?.get()

    fun whenAvailable(handler: a_2) {
        val provider = synchronized(this) { delegate ?: run { handlers.add(handler); null } }
        if (provider != null) handler.g(provider)
    }

    fun set(provider: b_2) {
        val waiting = synchronized(this) {
            check(delegate == null) { "provideValue can only be called once." }
            delegate = provider
            ArrayList(handlers).also { handlers.clear() }
        }
        for (handler in waiting) handler.g(provider)
    }
}
