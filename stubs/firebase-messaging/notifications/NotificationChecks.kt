// Stand-in for Firebase Messaging's NotificationParams.isNotification under the name this package gives it: a
// message is a notification when gcm.n.e (or gcm.notification.e) is "1".
package notifications

import android.os.Bundle

object NotificationChecks {
    @JvmStatic
    fun isNotification(extras: Bundle): Boolean =
        "1" == extras.getString("gcm.n.e") || "1" == extras.getString("gcm.notification.e")
}
