// Stand-in for iovation FraudForce (device risk): gives a local blackbox string built from the device; sends nothing.
package com.iovation.mobile.android

import android.content.Context
import android.os.Build
import android.util.Base64

object FraudForceManager {
    @Volatile var configuration: FraudForceConfiguration? = null
        private set
    @Volatile private var refreshedAt = 0L

    @JvmStatic
    fun getInstance(): FraudForceManager = this

    @JvmStatic
    fun initialize(config: FraudForceConfiguration, context: Context) {
        configuration = config
        refresh(context)
    }

    @JvmStatic
    fun refresh(context: Context) {
        refreshedAt = System.currentTimeMillis()
    }

    /**
     * Unlike iovation's encrypted blackbox, this stub returns plain Base64 of readable device
     * text.
     */
    @JvmStatic
    fun getBlackbox(context: Context): String {
        val text = "0500;" + context.packageName + ";" + Build.MODEL + ";" + refreshedAt
        return Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
    }
}
