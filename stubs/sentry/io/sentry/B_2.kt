// Stand-in for Sentry's OutboxSender under its made-up name B_2: it reads the envelope files of the outbox
// directory and hands them on. Nothing is sent here: each file is logged and left in place.
package io.sentry

import java.io.File

class B_2(
    @JvmField val scopes: A1_2,
    @JvmField val serializer: Any?,
    @JvmField val logger: V_2,
    @JvmField val flushTimeoutMillis: Long,
    @JvmField val maxQueueSize: Int
) {
    /** processFile: one cached envelope. */
    fun a(file: File) {
        logger.k(SentryLevel.DEBUG, "Outbox envelope %s (not sent)", file.absolutePath)
    }
}
