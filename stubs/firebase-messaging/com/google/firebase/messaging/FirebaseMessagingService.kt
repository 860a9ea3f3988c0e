// Stand-in for Firebase Cloud Messaging: the service that receives messages and new tokens (no connection to FCM).
// As FCM does, a notification message that arrives while the app is not in the foreground is shown in the tray
// on its android_channel_id channel (a channel the app has not created falls to FCM's fallback channel) and does
// not reach onMessageReceived; every other message goes to onMessageReceived.
package com.google.firebase.messaging

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.os.Process
import android.os.SystemClock

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    open fun onDeletedMessages() {}

    override fun onBind(intent: Intent?): IBinder? = null

    /** Hands an intent's extras to the tray (a notification message in the background) or to onMessageReceived. */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.extras?.let { if (!(notifications.NotificationChecks.isNotification(it) && showNotification(it))) onMessageReceived(RemoteMessage(it)) }
        stopSelf(startId)
        return START_NOT_STICKY
    }

    /** Posts the notification part unless the app is in the foreground; true when posted. */
    private fun showNotification(extras: Bundle): Boolean {
        val pid = Process.myPid()
        val am = getSystemService(ActivityManager::class.java)
        if (am.runningAppProcesses?.any { it.pid == pid && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND } == true) return false
        val params = W1.E_2(extras)
        val nm = getSystemService(NotificationManager::class.java)
        var channelId = params.getString("android_channel_id")
        if (channelId == null || nm.getNotificationChannel(channelId) == null) {
            channelId = "fcm_fallback_notification_channel"
            if (nm.getNotificationChannel(channelId) == null) {
                nm.createNotificationChannel(NotificationChannel(channelId, "Misc", NotificationManager.IMPORTANCE_DEFAULT))
            }
        }
        // A tap opens the launcher activity with the data payload as extras.
        val open = packageManager.getLaunchIntentForPackage(packageName)
        open?.let { i -> RemoteMessage(extras).u1().forEach { (k, v) -> i.putExtra(k, v) } }
        val builder = Notification.Builder(this, channelId)
            .setContentTitle(params.getString("title") ?: applicationInfo.loadLabel(packageManager))
            .setContentText(params.getString("body"))
            .setSmallIcon(if (applicationInfo.icon != 0) applicationInfo.icon else android.R.drawable.sym_def_app_icon)
            .setAutoCancel(true)
        if (open != null) builder.setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT))
        nm.notify(params.getString("tag") ?: "FCM-Notification:" + SystemClock.uptimeMillis() + ":" + ++posted, 0, builder.build())
        return true
    }

    private companion object {
        /** Notifications posted so far: keeps each tag its own while the clock stands still (Robolectric's). */
        var posted = 0
    }
}
