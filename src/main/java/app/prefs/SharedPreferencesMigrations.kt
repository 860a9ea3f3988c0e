package app.prefs

import android.content.Context

object SharedPreferencesMigrations {
    /**
     * Create and return a migration from SharedPreferences into Preferences.
     * This only migrates Strings, Booleans, Floats, Ints, Longs and String Sets. All
     * other types are ignored.
     *
     * @param context the Context
     * @param sharedPreferencesName the name of SharedPreferences file in
     * which the preferences are saved
     * @param keysToMigrate specific keys that need to be migrated. Passing [migrationKeys]
     * means no key filter is given.
     */
    fun createMigration(
        context: Context,
        sharedPreferencesName: String,
        keysToMigrate: Set<String>
    ): f2.d_2 {
        // If keysToMigrate points to migrationKeys then it is the same as passing no filter.
        if (keysToMigrate === migrationKeys) {
            // The check uses identity (===), so only the migrationKeys instance itself selects
            // this unfiltered form. An equal empty set does not.
            return f2.d_2(
                context,
                sharedPreferencesName,
                KeysToMigrateCheck(keysToMigrate, null),
                PreferencesMigration(),
                4
            )
        }
        // Any other set, even an empty one, is passed on as the key filter.
        return f2.d_2(
            context,
            sharedPreferencesName,
            keysToMigrate,
            KeysToMigrateCheck(keysToMigrate, null),
            PreferencesMigration()
        )
    }

    /**
     * Compared by identity in createMigration to mean that no key filter is given.
     */
    val migrationKeys = LinkedHashSet<String>()
}
