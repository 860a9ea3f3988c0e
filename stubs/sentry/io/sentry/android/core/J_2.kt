// Stand-in for a Sentry/Android logging helper under the short name J_2: writes to Logcat.
package io.sentry.android.core

import android.util.Log

object J_2 {
    @JvmStatic fun d(tag: String, message: String) { Log.w(tag, message) }
    @JvmStatic fun p(tag: String, message: String) { Log.w(tag, message) }
    @JvmStatic fun e(tag: String, message: String, t: Throwable?) { Log.e(tag, message, t) }
    @JvmStatic fun q(tag: String, message: String, t: Throwable?) { Log.w(tag, message, t) }
}
