// Stand-in for Google Analytics for Firebase (measurement): the per-app measurement client. Records what it is given, sends nothing.
package com.google.android.gms.internal.measurement

import android.os.Bundle
import java.util.Collections

open class Measurement {
    @Volatile @JvmField var collectionEnabled: Boolean = true
    @JvmField val events: MutableList<Pair<String, Bundle?>> = Collections.synchronizedList(ArrayList())
    @JvmField val userProperties: MutableMap<String, String?> = Collections.synchronizedMap(LinkedHashMap())
    @Volatile @JvmField var userId: String? = null

    /** Runs a measurement task. */
    fun c(task: Runnable) {
        task.run()
    }

    fun logEvent(name: String, params: Bundle?) {
        if (collectionEnabled) events.add(name to params)
    }

    companion object {
        private val instances = HashMap<Any, Measurement>()

        @JvmStatic
        fun forApp(key: Any): Measurement = synchronized(instances) { instances.getOrPut(key) { Measurement() } }
    }
}
