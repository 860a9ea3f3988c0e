// Stand-in for Coil's weak memory cache (RealWeakMemoryCache), R8-merged under the made-up name ActionListener
// (built as ActionListener(0, 9)): per key, entries holding their images by weak reference; cleanUp drops the
// collected ones.
package eviction

import app.imaging.ImageData
import app.imaging.memory.WeakEntry
import java.lang.ref.WeakReference

open class ActionListener(flag: Byte, kind: Int) {
    @JvmField val entries = LinkedHashMap<Any?, Any?>()

    fun set(key: Any, image: ImageData, extras: Map<String, Any?>, size: Long) {
        @Suppress("UNCHECKED_CAST")
        val list = entries.getOrPut(key) { ArrayList<WeakEntry>() } as ArrayList<WeakEntry>
        list.add(WeakEntry(WeakReference(image), extras, size))
    }

    fun remove(key: Any): Boolean = entries.remove(key) != null

    fun cleanUp() {
        val iterator = entries.values.iterator()
        while (iterator.hasNext()) {
            val list = iterator.next() as ArrayList<*>
            list.removeAll { (it as WeakEntry).imageRef.get() == null }
            if (list.isEmpty()) iterator.remove()
        }
    }

    fun clear() = entries.clear()
}
