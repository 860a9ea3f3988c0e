/*
 * Copies old preference entries into the current data, skipping names already present among the
 * current data's keys, and picks a typed key builder based on each value's runtime type.
 */
package app.prefs

import com.google.android.gms.internal.measurement.G1_2

class PreferencesMigration : suspend (f2.f_2, h2.g_2) -> h2.b_2 {
    override suspend fun invoke(preferences: f2.f_2, currentData: h2.g_2): h2.b_2 {
        val ignoredPrefs =
            currentData.a().keys.map { it.a }

        // filter out DataStore keys
        val preferencesMap = preferences.b()
            .filterNot { it.key in ignoredPrefs }
        // Values of any other type reach the else branch and are dropped; a Set is cast to
        // Set<String> without checking its elements.
        val transformed = currentData.c().apply {
            for ((key, value) in preferencesMap) {
                @Suppress("UNCHECKED_CAST")
                when (value) {
                    is Boolean -> g(G1_2.h(key), value)
                    is Float -> g(G1_2.o(key), value)
                    is Int -> g(G1_2.w(key), value)
                    is Long -> g(G1_2.z(key), value)
                    is String -> g(G1_2.E(key), value)
                    is Set<*> -> g(G1_2.F(key), value as Set<String>)
                    else -> {}
                }
            }
        }
        // The result wraps a new mutable copy of the edited map together with a true flag.
        return h2.b_2(transformed.a().toMutableMap(), true)
    }
}
