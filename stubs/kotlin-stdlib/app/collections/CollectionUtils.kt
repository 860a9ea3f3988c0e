// Stand-in for Kotlin's collections (CollectionsKt) under the made-up name app.collections.CollectionUtils:
// plus(collection, iterable) and chunked(size, iterable).
package app.collections

object CollectionUtils {
    @JvmStatic fun plus(first: Collection<*>, second: Iterable<*>): java.util.ArrayList<Any?> =
        java.util.ArrayList<Any?>(first.size + if (second is Collection<*>) second.size else 10).apply { addAll(first); addAll(second) }

    @JvmStatic fun chunked(size: Int, items: Iterable<*>): List<List<Any?>> = items.chunked(size)
}
