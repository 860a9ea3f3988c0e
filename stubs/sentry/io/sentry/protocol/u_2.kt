// Stand-in for Sentry's SentryException under its made-up name u_2: a type, b value (message), c module,
// d thread id, e stack trace, f mechanism.
package io.sentry.protocol

open class u_2 {
    @JvmField var a: String? = null
    @JvmField var b: String? = null
    @JvmField var c: String? = null
    @JvmField var d: Long? = null
    @JvmField var e: B_2? = null
    @JvmField var f: m_2? = null
}
