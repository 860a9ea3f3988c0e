// Stand-in for Sentry's app start metrics (short name f_2): keeps the application onCreate time span.
package io.sentry.android.core.performance

import android.app.Application

class f_2 private constructor() {
    /** The application's onCreate span. */
    @JvmField val e: TimeSpan = TimeSpan()
    @Volatile @JvmField var application: Application? = null

    /** Remembers the application whose start is measured. */
    fun f(app: Application) {
        application = app
    }

    /** A span in uptime milliseconds: a = description, c = start, d = stop. */
    class TimeSpan {
        @JvmField var a: String? = null
        @JvmField var c: Long = 0L
        @JvmField var d: Long = 0L

        /** Sets the start. */
        fun c(uptimeMs: Long) {
            c = uptimeMs
        }
    }

    companion object {
        private val instance = f_2()

        @JvmStatic fun b(): f_2 = instance
    }
}
