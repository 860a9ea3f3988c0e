// Stand-in for Firebase Remote Config: defaults, settings, fetch and activate. A fetch reads a JSON object of
// key -> value from the file named by the system property "firebase.remoteconfig.file" (no file: nothing new).
package com.google.firebase.remoteconfig

import android.content.Context
import app.defaults.RemoteConfigDefaults
import app.executors.DirectExecutor
import com.google.android.gms.internal.measurement.x1_2
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Executor

/**
 * Lookups try the activated cache, then the defaults, then an empty static value. Here fetch
 * ignores minimumFetchIntervalSeconds and reads the file on every call, unlike Firebase, whose
 * fetch is throttled by the configured minimum interval.
 */
class FirebaseRemoteConfig private constructor(@JvmField val context: Context) {
    /** Runs config work; work runs on the calling thread. */
    @JvmField val executor: Executor = DirectExecutor.INSTANCE
    @JvmField val defaultsCache = ConfigCacheClient()
    @JvmField val fetchedCache = ConfigCacheClient()
    @JvmField val activatedCache = ConfigCacheClient()
    @Volatile var minimumFetchIntervalSeconds: Long = 12 * 3600L
    @Volatile var lastFetchMillis: Long = 0L
        private set

    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void?> {
        val json = JSONObject()
        defaults.forEach { (k, v) -> json.put(k, v?.toString()) }
        return defaultsCache.put(RemoteConfigDefaults(json)).continueEmpty()
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> {
        minimumFetchIntervalSeconds = settings.minimumFetchIntervalInSeconds
        return Tasks.forResult(null)
    }

    /** Reads the fetch source into the fetched cache. */
    fun fetch(): Task<Void?> = Tasks.call(executor) {
        val path = System.getProperty("firebase.remoteconfig.file")
        if (path != null && File(path).isFile) {
            fetchedCache.put(RemoteConfigDefaults(JSONObject(File(path).readText())))
        }
        lastFetchMillis = System.currentTimeMillis()
        null
    }

    /** Makes the fetched values active; true when there were fetched values to activate. */
    fun activate(): Task<Boolean> = Tasks.call(executor) {
        val fetched = fetchedCache.current
        if (fetched == null || fetched === activatedCache.current) {
            false
        } else {
            activatedCache.put(fetched)
            true
        }
    }

    fun fetchAndActivate(): Task<Boolean> {
        val fetch = fetch()
        return if (fetch.isSuccessful) activate() else Tasks.forException(fetch.exception ?: IllegalStateException())
    }

    /** Fetches and activates. */
    fun refresh(): Task<Boolean> = fetchAndActivate()

    fun getValue(key: String): FirebaseRemoteConfigValue {
        activatedCache.current?.configs?.let { if (it.has(key)) return FirebaseRemoteConfigValue(it.optString(key), VALUE_SOURCE_REMOTE) }
        defaultsCache.current?.configs?.let { if (it.has(key)) return FirebaseRemoteConfigValue(it.optString(key), VALUE_SOURCE_DEFAULT) }
        return FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)
    }

    fun getString(key: String): String = getValue(key).asString()
    fun getLong(key: String): Long = getValue(key).asLong()
    fun getDouble(key: String): Double = getValue(key).asDouble()
    fun getBoolean(key: String): Boolean = getValue(key).asBoolean()

    fun getAll(): Map<String, FirebaseRemoteConfigValue> {
        val keys = LinkedHashSet<String>()
        defaultsCache.current?.configs?.keys()?.forEach { keys.add(it) }
        activatedCache.current?.configs?.keys()?.forEach { keys.add(it) }
        return keys.associateWith { getValue(it) }
    }

    /** Keeps one config container. */
    class ConfigCacheClient {
        @Volatile var current: RemoteConfigDefaults? = null
            private set

        fun put(container: RemoteConfigDefaults): Task<RemoteConfigDefaults> {
            current = container
            return Tasks.forResult(container)
        }
    }

    companion object {
        const val VALUE_SOURCE_STATIC = 0
        const val VALUE_SOURCE_DEFAULT = 1
        const val VALUE_SOURCE_REMOTE = 2

        @Volatile private var instance: FirebaseRemoteConfig? = null

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig =
            instance ?: synchronized(this) { instance ?: FirebaseRemoteConfig(x1_2.q()).also { instance = it } }

        private fun <T> Task<T>.continueEmpty(): Task<Void?> =
            if (isSuccessful) Tasks.forResult(null) else Tasks.forException(exception ?: IllegalStateException())
    }
}
