// Stand-in for Coil's strong memory cache (RealStrongMemoryCache) under its made-up name BoundedCache: keeps
// values up to maxSize bytes, least recently used first out; an evicted value moves to the weak cache.
package bounded

import eviction.ActionListener

open class BoundedCache(@JvmField val maxSize: Long, private val weakCache: ActionListener) {
    private val entries = LinkedHashMap<Any, Pair<Any, Long>>(16, 0.75f, true)
    var size: Long = 0L
        private set

    @Synchronized fun get(key: Any): Any? = entries[key]?.first

    @Synchronized fun set(key: Any, value: Any, sizeBytes: Long) {
        entries.remove(key)?.let { size -= it.second }
        if (sizeBytes > maxSize) {
            weakCache.set(key, value)
            return
        }
        entries[key] = value to sizeBytes
        size += sizeBytes
        val iterator = entries.entries.iterator()
        while (size > maxSize && iterator.hasNext()) {
            val eldest = iterator.next()
            iterator.remove()
            size -= eldest.value.second
            weakCache.set(eldest.key, eldest.value.first)
        }
    }

    @Synchronized fun remove(key: Any): Boolean = entries.remove(key)?.also { size -= it.second } != null

    @Synchronized fun clear() {
        entries.clear()
        size = 0L
    }
}
