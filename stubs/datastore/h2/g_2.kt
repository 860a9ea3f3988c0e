// Stand-in for AndroidX DataStore's Preferences under the short name g_2 (h2): a is asMap, c is
// toMutablePreferences (a copy).
package h2

abstract class g_2 {
    abstract fun a(): Map<e_2<*>, Any>

    fun c(): b_2 = b_2(a().toMutableMap(), false)
}
