// Stand-in for androidx.activity's edge-to-edge (short names): styles the bars of an activity, each dark or light by its style.
package app.dispatch2

import android.app.Activity
import android.view.View
import app.bridge.IndexedRequest
import app.bridge.StatusBarStyler

class ViewDispatchRunnable(
    private val styler: StatusBarStyler,
    private val statusBarStyle: IndexedRequest,
    private val navigationBarStyle: IndexedRequest,
    private val activity: Activity,
    private val view: View
) : Runnable {
    override fun run() {
        val resources = view.resources
        val statusBarIsDark = statusBarStyle.action.invoke(resources) as Boolean
        val navigationBarIsDark = navigationBarStyle.action.invoke(resources) as Boolean
        styler.setUp(statusBarStyle, navigationBarStyle, activity.window, view, statusBarIsDark, navigationBarIsDark)
    }
}
