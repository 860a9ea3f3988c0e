// Stand-in for Kotlin's collection functions sorted, sortedWith and toList under the names this package
// gives them.
package lists

object ListOps {
    @JvmStatic
    fun sorted(items: Iterable<*>): List<Any?> {
        @Suppress("UNCHECKED_CAST")
        return (items as Iterable<Comparable<Any>>).sorted()
    }

    @JvmStatic
    fun sortedWith(items: Iterable<*>, comparator: Comparator<*>): List<Any?> {
        @Suppress("UNCHECKED_CAST")
        return (items as Iterable<Any?>).sortedWith(comparator as Comparator<Any?>)
    }

    @JvmStatic
    fun <T> toList(items: Iterable<T>): List<T> = items.toList()
}
