// Stand-in for a plain mutable map (androidx.collection's SimpleArrayMap kind) under the short name J_2 (package s):
// g gets, m puts.
package s

class J_2 {
    private val map = HashMap<Any?, Any?>()

    fun g(key: Any?): Any? = map[key]

    fun m(key: Any?, value: Any?): Any? = map.put(key, value)
}
