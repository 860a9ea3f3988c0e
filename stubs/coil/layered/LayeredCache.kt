// Stand-in for Coil's memory cache (RealMemoryCache) under its made-up name LayeredCache: the strong cache
// first, then the weak one.
package layered

import bounded.BoundedCache
import eviction.ActionListener

open class LayeredCache(private val strongCache: BoundedCache, private val weakCache: ActionListener) {
    fun get(key: Any): Any? = strongCache.get(key) ?: weakCache.get(key)

    fun set(key: Any, value: Any, sizeBytes: Long) = strongCache.set(key, value, sizeBytes)

    fun remove(key: Any): Boolean {
        val removedStrong = strongCache.remove(key)
        val removedWeak = weakCache.remove(key)
        return removedStrong || removedWeak
    }

    fun clear() {
        strongCache.clear()
        weakCache.clear()
    }
}
