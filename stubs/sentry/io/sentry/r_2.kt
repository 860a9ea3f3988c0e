// Stand-in for Sentry (crash reporting): the token of an acquired lock (ISentryLifecycleToken)
// under the short name r_2; close() releases the lock.
package io.sentry

fun interface r_2 : AutoCloseable {
    override fun close()
}
