/*
 * Kotlin property reference to Timestamp.seconds, named by its JVM getter signature; the single
 * SECONDS instance reads the long and returns it boxed.
 */
package app.store

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

class TimestampSecondsProperty(clazz: Class<*>, name: String, signature: String, arity: Int) :
    PropertyReference1Impl(clazz, name, signature, arity) {

    companion object {
        @JvmField
        val SECONDS = TimestampSecondsProperty(
            Timestamp::class.java,
            "seconds",
            "getSeconds()J",
            0
        )
    }

    override fun get(receiver: Any?): Any? {
        // A receiver that is not a Timestamp throws ClassCastException.
        val timestamp = receiver as Timestamp
        return java.lang.Long.valueOf(timestamp.seconds)
    }
}
