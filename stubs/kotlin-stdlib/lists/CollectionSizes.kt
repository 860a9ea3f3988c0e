// Stand-in for Kotlin's collectionSizeOrDefault (internal to the standard library) under the name this
// package gives it: a collection's size, or the default for any other iterable.
package lists

object CollectionSizes {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
