package app.compose

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.landevo.app.GarrerixApplication

/**
 * Registered by GarrerixApplication.onCreate: counts the started activities in activeCount and
 * keeps the resumed activity in currentActivity until that activity is destroyed.
 */
class ForegroundTracker(
    private val kind: Int,
    private val application: GarrerixApplication
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        application.activeCount++
    }

    override fun onActivityResumed(activity: Activity) {
        application.currentActivity = activity as? AppCompatActivity
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        application.activeCount--
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        // Only the activity that is still held is let go; a newer one stays.
        if (application.currentActivity === activity) {
            application.currentActivity = null
        }
    }
}
