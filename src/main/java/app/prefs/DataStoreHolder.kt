/*
 * Holds a store name, a volatile cache slot that starts out null, and a lock object; the other
 * constructor arguments are not kept.
 */
package app.prefs

import W1.E_2
import kotlinx.coroutines.CoroutineScope

class DataStoreHolder(
    val name: String,
    corruptionHandler: E_2?,
    produceMigrations: Function1<*, *>,
    scope: CoroutineScope
) {
    @Volatile
    var cachedStore: h2.d_2? = null
    val lock = Any()
}
