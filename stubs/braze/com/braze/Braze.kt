// Stand-in for Braze (customer messaging): keeps the configuration, the current user and what it is given; sends nothing.
package com.braze

import android.content.Context
import com.braze.configuration.BrazeConfig
import java.util.Collections

class Braze private constructor(@JvmField val context: Context) {
    /** The user the SDK reports for; null until changeUser. */
    var currentUser: BrazeUser? = null
        private set
    @Volatile var registeredPushToken: String? = null
        private set
    @JvmField val loggedEvents: MutableList<String> = Collections.synchronizedList(ArrayList())

    fun changeUser(userId: String?) {
        if (userId.isNullOrEmpty()) return
        if (currentUser?.userId != userId) currentUser = BrazeUser(userId)
    }

    fun setRegisteredPushToken(token: String?) {
        registeredPushToken = token
    }

    fun logCustomEvent(name: String?) {
        if (name != null) loggedEvents.add(name)
    }

    companion object {
        @Volatile private var config: BrazeConfig? = null
        @Volatile private var instance: Braze? = null

        /** The configuration given to configure, or null. */
        @JvmStatic
        fun getConfiguration(): BrazeConfig? = config

        @JvmStatic
        fun configure(context: Context, config: BrazeConfig?): Boolean {
            this.config = config
            return true
        }

        @JvmStatic
        fun getInstance(context: Context): Braze =
            instance ?: synchronized(this) {
                instance ?: Braze(context.applicationContext ?: context).also { instance = it }
            }
    }
}
