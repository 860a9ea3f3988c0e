// Stand-in for Kotlin's collectionSizeOrDefault under the name collections.CollectionUtils.sizeOrDefault: the size of
// a collection, or the default for any other iterable.
package collections

object CollectionUtils {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}
