// Stand-in for Coil's memory cache (RealMemoryCache) under its made-up name LayeredCache: a strong cache and a weak
// one, both guarded by lock.
package layered

import bounded.BoundedCache
import eviction.ActionListener

open class LayeredCache(@JvmField val strongCache: BoundedCache, @JvmField val weakCache: ActionListener) {
    @JvmField val lock = Any()

    fun remove(key: Any): Boolean = synchronized(lock) {
        val removedStrong = strongCache.remove(key)
        val removedWeak = weakCache.remove(key)
        removedStrong || removedWeak
    }

    fun clear() = synchronized(lock) {
        strongCache.clear()
        weakCache.clear()
    }
}
