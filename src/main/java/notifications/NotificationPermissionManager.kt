package notifications

import android.app.Activity
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.internal.measurement.z1_2
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds where the app's notification permission stands, for the screens that ask for it or send
 * the user to the app's settings page: granted (always below Android 13), denied while the system
 * may still ask, or denied for good once asked with no rationale due.
 */
class NotificationPermissionManager(activity: Activity) {
    val state = MutableStateFlow(
        PermissionState(
            if (Build.VERSION.SDK_INT < 33 ||
                ContextCompat.checkSelfPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0
            ) {
                PermissionStatus.GRANTED
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.POST_NOTIFICATIONS") ||
                !z1_2.E(activity).getBoolean("has_asked_notification_permission", false)
            ) {
                PermissionStatus.DENIED
            } else {
                PermissionStatus.PERMANENTLY_DENIED
            }
        )
    )
}

/** The notification permission's standing; details: only the settings page can allow it now. */
data class PermissionState(val status: PermissionStatus) {
    val details: Boolean get() = status == PermissionStatus.PERMANENTLY_DENIED
}

/** Granted, denied once (the system may ask again) or denied for good. */
enum class PermissionStatus { GRANTED, DENIED, PERMANENTLY_DENIED }
