// Stand-in for Coil's LruCache under its made-up name LruMap: entries in access order, evicted oldest first once
// their total size passes maxSize; entryRemoved is told of each removal.
package app.lrucache

/**
 * Access order makes trimToSize drop least recently used entries first; put adds the new size,
 * subtracts a replaced value's, then trims to maxSize.
 */
open class LruMap(@JvmField val maxSize: Long) {
    @JvmField val map = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
    @JvmField var size: Long = 0L

    fun currentSize(): Long = size

    open fun sizeOf(key: Any?, value: Any?): Long = 1L

    fun safeSizeOf(key: Any?, value: Any?): Long {
        val result = sizeOf(key, value)
        check(result >= 0) { "sizeOf($key, $value) returned a negative value: $result" }
        return result
    }

    open fun entryRemoved(key: Any?, oldValue: Any?, newValue: Any?) {}

    fun put(key: Any?, value: Any?): Any? {
        size += safeSizeOf(key, value)
        val previous = map.put(key, value)
        if (previous != null) {
            size -= safeSizeOf(key, previous)
            entryRemoved(key, previous, value)
        }
        trimToSize(maxSize)
        return previous
    }

    fun remove(key: Any?): Any? {
        val previous = map.remove(key) ?: return null
        size -= safeSizeOf(key, previous)
        entryRemoved(key, previous, null)
        return previous
    }

    fun trimToSize(limit: Long) {
        val iterator = map.entries.iterator()
        while (size > limit && iterator.hasNext()) {
            val eldest = iterator.next()
            iterator.remove()
            size -= safeSizeOf(eldest.key, eldest.value)
            entryRemoved(eldest.key, eldest.value, null)
        }
    }
}
