// Stand-in for Coil's weak memory cache (RealWeakMemoryCache), R8-merged under the made-up name ActionListener
// (built as ActionListener(0, 9)): values held by weak references, dropped once collected.
package eviction

import java.lang.ref.WeakReference

open class ActionListener(flag: Byte, kind: Int) {
    private val entries = HashMap<Any, WeakReference<Any>>()

    @Synchronized fun get(key: Any): Any? = entries[key]?.get()

    @Synchronized fun set(key: Any, value: Any) {
        entries[key] = WeakReference(value)
    }

    @Synchronized fun remove(key: Any): Boolean = entries.remove(key) != null

    @Synchronized fun clear() = entries.clear()
}
