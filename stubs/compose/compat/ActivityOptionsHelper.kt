// Stand-in for Jetpack Compose foundation (a plain renderer): its API 34 helper for the options a text
// classification's PendingIntent is sent with, under the made-up name ActivityOptionsHelper: background activity
// starts are allowed.
package compat

import android.app.ActivityOptions

object ActivityOptionsHelper {
    @JvmStatic
    fun adjust(options: ActivityOptions): ActivityOptions =
        options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
}
