// Stand-in for Tealium (tag management): instances record the views and events they are given; send nothing.
package com.tealium.library

import android.app.Application
import java.util.Collections

class Tealium private constructor(val key: String, val config: Config) {
    class Config private constructor(val application: Application, val account: String, val profile: String, val environment: String) {
        companion object {
            @JvmStatic
            fun create(application: Application, account: String, profile: String, environment: String) =
                Config(application, account, profile, environment)
        }
    }

    class DataSources {
        val volatileDataSources: MutableMap<String, Any?> = Collections.synchronizedMap(LinkedHashMap())
        val persistentDataSources: MutableMap<String, Any?> = Collections.synchronizedMap(LinkedHashMap())
    }

    /** One recorded call: "view" or "event", its name, and its data with the data sources added. */
    data class Call(val type: String, val name: String, val data: Map<String, Any?>)

    val dataSources = DataSources()
    val calls: MutableList<Call> = Collections.synchronizedList(ArrayList())

    private fun record(type: String, name: String, data: Map<String, *>?) {
        val all = LinkedHashMap<String, Any?>()
        all.putAll(dataSources.persistentDataSources)
        all.putAll(dataSources.volatileDataSources)
        data?.let { all.putAll(it) }
        calls.add(Call(type, name, all))
    }

    fun trackView(name: String, data: Map<String, *>?) = record("view", name, data)

    fun trackEvent(name: String, data: Map<String, *>?) = record("event", name, data)

    companion object {
        private val instances = HashMap<String, Tealium>()

        @JvmStatic
        fun createInstance(key: String, config: Config): Tealium = synchronized(instances) {
            Tealium(key, config).also { instances[key] = it }
        }

        @JvmStatic
        fun getInstance(key: String): Tealium? = synchronized(instances) { instances[key] }

        @JvmStatic
        fun destroyInstance(key: String) {
            synchronized(instances) { instances.remove(key) }
        }
    }
}
