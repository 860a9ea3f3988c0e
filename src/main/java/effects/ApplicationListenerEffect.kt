package effects

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.Z

/**
 * A DisposableEffect body that listens to the application, by role. Role 22 (app.grill.ui's grill player pager):
 * registers activity callbacks on the application that write into the pager's scroll-disabled state, true while
 * an activity is paused (so a page is not swiped under a covering screen) and false again once it resumes; the
 * effect's dispose unregisters them.
 */
class ApplicationListenerEffect(
    @JvmField val role: Int,
    @JvmField val application: Application,
    @JvmField val state: Any?,
) : wd.c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        if (role != 22) throw IllegalStateException("ApplicationListenerEffect role $role")
        val scrollDisabled = state as Z<Any?>
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) { scrollDisabled.setValue(false) }
            override fun onActivityPaused(activity: Activity) { scrollDisabled.setValue(true) }
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        }
        application.registerActivityLifecycleCallbacks(callbacks)
        return object : DisposableEffectResult {
            override fun dispose() { application.unregisterActivityLifecycleCallbacks(callbacks) }
        }
    }
}
