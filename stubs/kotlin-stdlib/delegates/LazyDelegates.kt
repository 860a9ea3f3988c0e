// Stand-in for Kotlin's lazy(initializer) under the name delegates.LazyDelegates.createLazy: a synchronized lazy value.
package delegates

object LazyDelegates {
    @JvmStatic
    fun createLazy(initializer: () -> Any?): Lazy<Any?> = lazy(initializer)
}
