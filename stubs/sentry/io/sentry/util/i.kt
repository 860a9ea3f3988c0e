// Stand-in for Sentry (crash reporting): its platform check (Platform) under the short name i; a tells
// whether the process runs on Android, read from the VM vendor as Sentry does.
package io.sentry.util

object i {
    @JvmField val a: Boolean = "The Android Project" == System.getProperty("java.vendor")
}
