package com.landevo.app.burger.analytics

import android.app.Application
import com.tealium.library.Tealium
import com.tealium.lifecycle.LifeCycle

/**
 * helpers to wrap Tealium initialization
 *
 * @see Tealium
 */
object TealiumHelper {
    private const val TEALIUM_INSTANCE_KEY = "garrerix_tealium_instance"
    private const val KEY_TEALIUM_INITIALIZED = "tealium_initialized"

    /**
     * Reference to this tealium instance
     */
    private var instance: Tealium? = null

    /**
     * Initialize tealium
     *
     * @param application Application instance for accessing relevant Android features.
     */
    fun initialize(application: Application) {
        val config = Tealium.Config.create(
            application,
            "YOUR_TEALIUM_ACCOUNT",
            "mobile",
            "prod"
        )

        // The same key ties lifecycle tracking to the instance created on the next line, so the
        // two keys must stay equal.
        LifeCycle.setupInstance(TEALIUM_INSTANCE_KEY, config, true)

        val tealium = Tealium.createInstance(TEALIUM_INSTANCE_KEY, config)
        val dataSources = tealium.dataSources
        // Volatile data sources are held only in memory and are added to every later track call
        // from this instance.
        dataSources.volatileDataSources[KEY_TEALIUM_INITIALIZED] = "nb176z"
        instance = tealium
    }

    /**
     * Tracks a view to tealium
     *
     * @param name Title of the view
     * @param data Tracking keys and their values
     */
    fun trackView(name: String, data: Map<String, Any>?) {
        // Until initialize has run, instance is null and both track calls do nothing.
        instance?.trackView(name, data)
    }

    /**
     * Tracks an event to Tealium
     *
     * @param name Title of the event
     * @param data Tracking keys and their values
     */
    fun trackEvent(name: String, data: Map<String, Any>?) {
        instance?.trackEvent(name, data)
    }
}
