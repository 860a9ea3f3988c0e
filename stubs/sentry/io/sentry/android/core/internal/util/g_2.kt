// Stand-in for Sentry (crash reporting): the first-draw listener under the short name g_2; it runs
// the callback once, on the view's first draw, and then stops listening.
package io.sentry.android.core.internal.util

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver

class g_2(private val view: View, private val callback: Runnable) : ViewTreeObserver.OnDrawListener {
    private var done = false

    override fun onDraw() {
        if (done) return
        done = true
        // A draw listener cannot be removed while the draw is being dispatched.
        Handler(Looper.getMainLooper()).post { view.viewTreeObserver.removeOnDrawListener(this) }
        callback.run()
    }
}
