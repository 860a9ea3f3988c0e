// Stand-in for Tealium (lifecycle tracking): remembers which instances track app lifecycle.
package com.tealium.lifecycle

import com.tealium.library.Tealium

object LifeCycle {
    private val instances = HashMap<String, Boolean>()

    @JvmStatic
    fun setupInstance(key: String, config: Tealium.Config, isAutoTracking: Boolean) {
        synchronized(instances) { instances[key] = isAutoTracking }
    }

    @JvmStatic
    fun isAutoTracking(key: String): Boolean = synchronized(instances) { instances[key] ?: false }
}
