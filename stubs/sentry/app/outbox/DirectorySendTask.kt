// Stand-in for Sentry (crash reporting): the fire-and-forget task that sends every envelope cached in a directory
// through its sender (processDirectory); a missing directory is logged and skipped.
package app.outbox

import io.sentry.B_2
import io.sentry.SentryLevel
import io.sentry.V_2
import java.io.File

class DirectorySendTask(
    @JvmField val logger: V_2,
    @JvmField val sender: B_2,
    @JvmField val directory: File,
    @JvmField val dirPath: String
) {
    fun send() {
        val files = directory.listFiles()
        if (files == null) {
            logger.k(SentryLevel.DEBUG, "Cache dir %s does not exist", dirPath)
            return
        }
        for (file in files) {
            if (file.isFile) sender.a(file)
        }
    }
}
