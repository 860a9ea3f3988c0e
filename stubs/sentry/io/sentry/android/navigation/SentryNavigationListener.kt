// Stand-in for Sentry's navigation listener (sentry-android-navigation): g is its shared class-level
// value (read before its scope callback runs); the stand-in records nothing.
package io.sentry.android.navigation

class SentryNavigationListener {
    companion object {
        @JvmField val g: Any = SentryNavigationListener()
    }
}
