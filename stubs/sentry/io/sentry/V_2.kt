// Stand-in for Sentry (crash reporting): its logger interface (ILogger) under the short name V_2;
// k logs a message, f a message with a throwable. By default both write to Logcat.
package io.sentry

import android.util.Log

interface V_2 {
    fun k(level: SentryLevel, message: String, vararg args: Any?) {
        Log.println(priority(level), "Sentry", String.format(message, *args))
    }

    fun f(level: SentryLevel, throwable: Throwable?, message: String, vararg args: Any?) {
        Log.println(priority(level), "Sentry", String.format(message, *args) + "\n" + Log.getStackTraceString(throwable))
    }

    companion object {
        private fun priority(level: SentryLevel): Int = when (level) {
            SentryLevel.DEBUG -> Log.DEBUG
            SentryLevel.INFO -> Log.INFO
            SentryLevel.WARNING -> Log.WARN
            else -> Log.ERROR
        }
    }
}
