package app.util

/**
 * Values computed on first use: create(initializer) is Kotlin's lazy, under the name the files call it by.
 */
object FragmentTypes {
    @JvmStatic
    fun <T> create(initializer: () -> T): Lazy<T> = lazy(initializer)
}
