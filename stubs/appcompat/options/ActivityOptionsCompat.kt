// Stand-in for AndroidX core's ActivityOptionsCompat helper under its made-up name: applyBackgroundStartMode lets
// a pending intent start an activity from the background (API 34 and later).
package options

import android.app.ActivityOptions
import android.os.Build

object ActivityOptionsCompat {
    @JvmStatic fun applyBackgroundStartMode(options: ActivityOptions): ActivityOptions {
        if (Build.VERSION.SDK_INT >= 34) {
            options.setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED)
        }
        return options
    }
}
