// Stand-in for Urban Airship (push): the shared instance with its named user and push switch; sends nothing.
package com.urbanairship

import com.urbanairship.channel.NamedUser
import com.urbanairship.push.PushManager

class UAirship private constructor() {
    val namedUser = NamedUser()
    val pushManager = PushManager()

    fun interface OnReadyCallback {
        fun onAirshipReady(airship: UAirship)
    }

    companion object {
        private val instance = UAirship()

        @JvmStatic fun shared(): UAirship = instance

        /** Runs the callback with the shared instance, which is always ready. */
        @JvmStatic
        fun shared(callback: OnReadyCallback) {
            callback.onAirshipReady(instance)
        }
    }
}
