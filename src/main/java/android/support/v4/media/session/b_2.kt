package android.support.v4.media.session

import android.content.Context
import android.content.Intent
import android.provider.Settings

/**
 * Small static helpers under one shrunk name.
 */
object b_2 {

    /** Opens this app's notification settings screen. */
    @JvmStatic
    fun r(context: Context) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Returns [value], or throws IllegalArgumentException with [message] when it is null. */
    @JvmStatic
    fun <T> x(value: T?, message: String): T = value ?: throw IllegalArgumentException(message)
}
