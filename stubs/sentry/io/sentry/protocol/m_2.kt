// Stand-in for Sentry's Mechanism under its made-up name m_2: a is its type, d whether the error was handled,
// h the exception id and i the parent exception id.
package io.sentry.protocol

open class m_2 {
    @JvmField var a: String? = null
    @JvmField var d: Boolean? = null
    @JvmField var h: Int? = null
    @JvmField var i: Int? = null
}
