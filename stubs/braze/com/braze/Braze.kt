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
        // The SDK's merged logging lambdas under their short names; the texts are not in the files, so each
        // names itself.
        @JvmStatic fun B1(): String = "Braze SDK log message B1"
        /** the message of a purchase (product, currency, price, quantity) that could not be logged */
        @JvmStatic fun A0(productId: String?, currencyCode: String?, price: java.math.BigDecimal?, quantity: Int, braze: Braze?,
                          properties: com.braze.models.outgoing.BrazeProperties?): String =
            "Failed to log purchase event of: $productId $currencyCode $price x$quantity"
        @JvmStatic fun u0(): String = "Braze SDK log message u0"
        @JvmStatic fun y1(): String = "Braze SDK log message y1"
        @JvmStatic fun D(): String = "Braze SDK log message D"
        @JvmStatic fun o1(): String = "Braze SDK log message o1"
        @JvmStatic fun i0(): String = "Braze SDK log message i0"
        @JvmStatic fun G0(): String = "Braze SDK log message G0"
        @JvmStatic fun g(): String = "Braze SDK log message g"
        @JvmStatic fun l1(): String = "Braze SDK log message l1"
        /** the messages over a captured variable (Kotlin's Ref.ObjectRef) */
        @JvmStatic fun s0(ref: kotlin.jvm.internal.Ref.ObjectRef<*>): String = "Braze SDK log message s0: ${ref.element}"
        @JvmStatic fun q1(ref: kotlin.jvm.internal.Ref.ObjectRef<*>): String = "Braze SDK log message q1: ${ref.element}"
        @JvmStatic fun h(ref: kotlin.jvm.internal.Ref.ObjectRef<*>): String = "Braze SDK log message h: ${ref.element}"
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
