/*
 * Wraps a string value and an integer kind behind several interfaces whose methods all use value,
 * some choosing their call by kind: the Gson constructor always throws, f returns value, h
 * forwards value with a cast subscriber to FirebaseMessaging, and i hands value to the builder.
 */
package actions

import com.braze.IBrazeEndpointProvider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import io.sentry.android.navigation.SentryNavigationListener
import io.sentry.b0_2
import io.sentry.w1_2

class EndpointHolder(val value: String, val kind: Int) : IBrazeEndpointProvider, l8.g_2, ObjectConstructor<Any>, io.sentry.util.e_2, w1_2 {
    /**
     * Kinds 3 to 7 and any other kind are Gson's failing constructors: each throws with value as message.
     */
    override public fun construct(): Any =
        when (kind) {
            3 -> throw JsonIOException(value)
            4 -> throw JsonIOException(value)
            5 -> throw JsonIOException(value)
            6 -> throw JsonIOException(value)
            7 -> throw JsonIOException(value)
            else -> throw JsonIOException(value)
        }

    override public fun f(): Any = value

    override public fun h(input: Any?): l8.h_2 {
        // The cast throws when input is null or not this subscriber type.
        val subscriber = input as com.google.firebase.messaging.C_2
        return when (kind) {
            // Kind 1 selects k; every other kind selects e.
            1 -> FirebaseMessaging.k(value, subscriber)
            else -> FirebaseMessaging.e(value, subscriber)
        }
    }

    override public fun i(builder: b0_2) {
        // Every kind ends by passing value to builder.u.
        if (kind == 10) {
            builder.u(value)
        } else {
            val navigationGate = SentryNavigationListener.g
            builder.u(value)
        }
    }
}
