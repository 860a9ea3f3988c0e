// Stand-in for AndroidX DataStore's SharedPreferencesView under the short name f_2 (f2): b gives the
// preferences' values, only those of keys when keys is given.
package f2

import android.content.SharedPreferences

class f_2(private val prefs: SharedPreferences, private val keys: Set<String>?) {
    fun b(): Map<String, Any?> = prefs.all.filter { keys == null || it.key in keys }
}
