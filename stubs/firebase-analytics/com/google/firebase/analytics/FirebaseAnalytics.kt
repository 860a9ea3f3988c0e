// Stand-in for Google Analytics for Firebase: records events and user properties in memory, sends nothing.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import com.google.android.gms.internal.measurement.Measurement

class FirebaseAnalytics private constructor(@JvmField val a: Measurement) {

    fun logEvent(name: String, params: Bundle?) {
        a.logEvent(name, params)
    }

    /**
     * Any name and value is stored without checks, unlike Firebase, which drops user properties
     * with invalid or overlong names or values.
     */
    fun setUserProperty(name: String, value: String?) {
        a.userProperties[name] = value
    }

    fun setUserId(id: String?) {
        a.userId = id
    }

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        a.collectionEnabled = enabled
    }

    object Param {
        const val SCREEN_NAME = "screen_name"
        const val SCREEN_CLASS = "screen_class"
    }

    object Event {
        const val SCREEN_VIEW = "screen_view"
    }

    companion object {
        @Volatile private var instance: FirebaseAnalytics? = null

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics =
            instance ?: synchronized(this) {
                instance ?: FirebaseAnalytics(Measurement.forApp(context.applicationContext ?: context)).also { instance = it }
            }
    }
}
