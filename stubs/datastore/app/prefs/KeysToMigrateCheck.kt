// Stand-in for AndroidX DataStore's shouldRunMigration lambda of a SharedPreferences migration, under the
// made-up name KeysToMigrateCheck: run when every key is to move, or when a key to move is not in the data
// store yet. continuation is the lambda's unused completion.
package app.prefs

import kotlin.coroutines.Continuation

class KeysToMigrateCheck(
    private val keysToMigrate: Set<String>,
    private val continuation: Continuation<*>?,
) : suspend (h2.g_2) -> Boolean {
    override suspend fun invoke(prefs: h2.g_2): Boolean {
        if (keysToMigrate === SharedPreferencesMigrations.migrationKeys) return true
        val allKeys = prefs.a().keys.map { it.a }
        return keysToMigrate.any { it !in allKeys }
    }
}
