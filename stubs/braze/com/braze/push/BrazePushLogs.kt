// Stand-in for the log messages of Braze's push helpers (BrazeNotificationActionUtils, BrazeNotificationStyleFactory,
// BrazeNotificationUtils, BrazePushReceiver) under the short names the files call.
package com.braze.push

import android.app.NotificationChannel
import androidx.core.app.NotificationManagerCompat
import com.braze.models.push.BrazeNotificationPayload

object BrazeNotificationActionUtils {
    @JvmStatic
    fun a(button: BrazeNotificationPayload.ActionButton): String = "Adding notification action with type: ${button.type} Setting intent class to notification receiver: BrazeNotificationUtils.notificationReceiverClass"
}

object BrazeNotificationStyleFactory {
    @JvmStatic
    fun r(message: BrazeNotificationPayload.ConversationMessage): String = "Message person does not exist in mapping. Not rendering a style. ${message.personId}"
}

object BrazeNotificationUtils {
    @JvmStatic
    fun f0(channel: NotificationChannel): String = "Using notification channel with id: ${channel.id}"
}

/**
 * Unlike Braze's BrazePushReceiver, which is a BroadcastReceiver, this stub extends nothing and
 * receives no broadcasts; it only builds log text.
 */
class BrazePushReceiver {
    companion object {
        @JvmStatic
        fun d(manager: NotificationManagerCompat): String = "Notifications enabled: ${manager.areNotificationsEnabled()}"

        @JvmStatic
        fun y(action: String, intent: android.content.Intent): String = "Received push action $action: $intent"
    }
}
