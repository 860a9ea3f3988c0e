// Stand-in for AndroidX DataStore's MutablePreferences under the short name b_2 (h2): the map of values by
// key; g sets a key's value (null removes it).
package h2

class b_2(private val map: MutableMap<e_2<*>, Any>, private val startFrozen: Boolean) : g_2() {
    override fun a(): Map<e_2<*>, Any> = map

    fun <T> g(key: e_2<T>, value: T?) {
        if (value == null) map.remove(key) else map[key] = value as Any
    }
}
