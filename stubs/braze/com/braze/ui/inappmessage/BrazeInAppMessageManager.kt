// Stand-in for Braze (customer messaging): the in-app message manager; no messages arrive, so none are shown.
package com.braze.ui.inappmessage

import android.content.Context

class BrazeInAppMessageManager private constructor() {
    @Volatile var subscribedContext: Context? = null
        private set

    fun ensureSubscribedToInAppMessageEvents(context: Context) {
        subscribedContext = context.applicationContext ?: context
    }

    companion object {
        private val instance = BrazeInAppMessageManager()

        @JvmStatic fun getInstance(): BrazeInAppMessageManager = instance
    }
}
