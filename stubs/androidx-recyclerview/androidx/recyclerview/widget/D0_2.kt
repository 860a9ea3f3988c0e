// Stand-in for androidx.collection's LruCache under the short name D0_2 (package androidx.recyclerview.widget):
// g gets, k puts, l removes; past its size the least recently used entry goes.
package androidx.recyclerview.widget

class D0_2(private val maxSize: Int) {
    private val map = object : LinkedHashMap<Any?, Any?>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any?, Any?>?): Boolean = size > maxSize
    }

    @Synchronized fun g(key: Any?): Any? = map[key]

    @Synchronized fun k(key: Any?, value: Any?): Any? = map.put(key, value)

    @Synchronized fun l(key: Any?): Any? = map.remove(key)
}
