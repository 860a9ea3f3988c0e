// Stand-in for Coil's strong memory cache (RealStrongMemoryCache) under its made-up name BoundedCache: an LRU map
// of up to maxSize bytes; an evicted entry moves to the weak cache.
package bounded

import app.imaging.ImageData
import app.imaging.memory.StrongEntry
import app.lrucache.LruMap
import eviction.ActionListener

open class BoundedCache(@JvmField val maxSize: Long, private val weakCache: ActionListener) {
    @JvmField val lru: LruMap = object : LruMap(maxSize) {
        override fun sizeOf(key: Any?, value: Any?): Long = (value as StrongEntry).size

        override fun entryRemoved(key: Any?, oldValue: Any?, newValue: Any?) {
            val entry = oldValue as StrongEntry
            if (newValue == null) weakCache.set(key!!, entry.image, entry.extras, entry.size)
        }
    }

    fun get(key: Any): StrongEntry? = lru.map[key] as StrongEntry?

    fun set(key: Any, image: ImageData, extras: Map<String, Any?>, size: Long) {
        if (size <= maxSize) {
            lru.put(key, StrongEntry(image, extras, size))
        } else {
            lru.remove(key)
            weakCache.set(key, image, extras, size)
        }
    }

    fun remove(key: Any): Boolean = lru.remove(key) != null

    fun clear() = lru.trimToSize(-1)
}
