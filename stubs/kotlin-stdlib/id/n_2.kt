// Stand-in for Kotlin's CollectionsKt (collections of iterables) under its short name n_2 (id).
package id

object n_2 {
    /** collectionSizeOrDefault: the size of a collection, else [default]. */
    @JvmStatic
    fun n0(iterable: Iterable<*>, default: Int): Int = if (iterable is Collection<*>) iterable.size else default
}
