// Stand-in for Sentry's SentryThread under its made-up name D_2: a id, b priority, c name, d state, e whether it
// is the current (crashed) thread, g daemon, i its stack trace.
package io.sentry.protocol

open class D_2 {
    @JvmField var a: Long? = null
    @JvmField var b: Int? = null
    @JvmField var c: String? = null
    @JvmField var d: String? = null
    @JvmField var e: Boolean? = null
    @JvmField var g: Boolean? = null
    @JvmField var i: B_2? = null
}
