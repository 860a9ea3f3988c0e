// Stand-in for Sentry's SendFireAndForgetFactory under its made-up name C1_2: c makes the task that sends the
// envelopes cached in a directory (null when there is nothing to send from); g (hasValidPath) tells whether a
// cache directory path is set, and logs when it is not.
package io.sentry

import app.outbox.DirectorySendTask

interface C1_2 {
    fun c(scopes: A1_2, options: SentryOptions): DirectorySendTask?

    companion object {
        @JvmStatic fun g(logger: V_2, dirPath: String?): Boolean {
            if (dirPath.isNullOrEmpty()) {
                logger.k(SentryLevel.INFO, "No cached dir path is defined in options.")
                return false
            }
            return true
        }
    }
}
