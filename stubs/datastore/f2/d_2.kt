// Stand-in for AndroidX DataStore's SharedPreferencesMigration under the short name d_2 (f2): moves the values
// of a SharedPreferences file into a preferences data store; shouldRunMigration says whether it is needed,
// migrate builds the new data. The five-argument form with a last Int is the one with keysToMigrate left out.
package f2

import android.content.Context

class d_2(
    val context: Context,
    val sharedPreferencesName: String,
    val keysToMigrate: Set<String>?,
    val shouldRunMigration: suspend (h2.g_2) -> Boolean,
    val migrate: suspend (f_2, h2.g_2) -> h2.b_2,
) {
    constructor(
        context: Context,
        sharedPreferencesName: String,
        shouldRunMigration: suspend (h2.g_2) -> Boolean,
        migrate: suspend (f_2, h2.g_2) -> h2.b_2,
        defaultsMask: Int,
    ) : this(context, sharedPreferencesName, null, shouldRunMigration, migrate)
}
