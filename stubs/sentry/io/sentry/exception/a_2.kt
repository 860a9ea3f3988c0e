// Stand-in for Sentry's ExceptionMechanismException under its made-up name a_2: the mechanism (a), the reported
// throwable (b), its thread (c) and whether it is a snapshot (d).
package io.sentry.exception

import io.sentry.protocol.m_2

open class a_2(@JvmField val a: m_2, @JvmField val b: Throwable, @JvmField val c: Thread, @JvmField val d: Boolean = false) :
    RuntimeException(b)
