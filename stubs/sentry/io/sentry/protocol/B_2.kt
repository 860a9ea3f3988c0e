// Stand-in for Sentry's SentryStackTrace under its made-up name B_2: the frames, and c tells whether it is a snapshot.
package io.sentry.protocol

open class B_2(@JvmField var frames: List<*>?) {
    @JvmField var c: Boolean? = null
}
