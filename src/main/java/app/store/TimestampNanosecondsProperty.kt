/*
 * Kotlin property reference to Timestamp.nanoseconds, named by its JVM getter signature; the
 * single NANOSECONDS instance reads the int and returns it boxed.
 */
package app.store

import com.google.firebase.Timestamp
import kotlin.jvm.internal.PropertyReference1Impl

class TimestampNanosecondsProperty(clazz: Class<*>, name: String, signature: String, arity: Int) :
    PropertyReference1Impl(clazz, name, signature, arity) {

    companion object {
        @JvmField
        val NANOSECONDS = TimestampNanosecondsProperty(
            Timestamp::class.java,
            "nanoseconds",
            "getNanoseconds()I",
            0
        )
    }

    override fun get(receiver: Any?): Any? {
        // A receiver that is not a Timestamp throws ClassCastException.
        val timestamp = receiver as Timestamp
        return Integer.valueOf(timestamp.nanoseconds)
    }
}
