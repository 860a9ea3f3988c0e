/*
 * Acts as an uncaught-exception handler that logs the exception, passes it to the previously
 * installed handler if there is one, and then relaunches the app. The nested finally blocks make
 * each later step run even if an earlier one throws. Restarting opens the package's launch
 * activity in a fresh task and then exits the process.
 */
package app.compose

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.google.android.gms.internal.measurement.x1_2
import timber.log.Timber

class RestartingExceptionHandler(
    val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, exception: Throwable) {
        try {
            Timber.a.e(exception)
        } finally {
            try {
                defaultHandler?.uncaughtException(thread, exception)
            } finally {
                restartApp(x1_2.q().baseContext)
            }
        }
    }

    companion object {
        @JvmStatic
        fun restartApp(context: Context) {
            val packageManager: PackageManager = context.packageManager
            // Returns without restarting or exiting when the package has no launch intent or that
            // intent has no component.
            val componentName = packageManager.getLaunchIntentForPackage(context.packageName)?.component ?: return
            val intent = Intent.makeRestartActivityTask(componentName)

            intent.setPackage(context.packageName)

            context.startActivity(intent)
            // Exits with status 0 right after startActivity.
            Runtime.getRuntime().exit(0)
        }
    }
}
