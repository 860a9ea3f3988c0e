// Stand-in for Jetpack Compose foundation (a plain renderer): the content of a lazy layout as its items' count and keys.
package androidx.compose.foundation.lazy.layout

abstract class LazyLayoutIntervalContent {
    abstract val itemCount: Int

    /** The key given to the item at index, or null when it was given none. */
    abstract fun getKey(index: Int): Any?
}
