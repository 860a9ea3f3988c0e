package com.landevo.app.notification

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val destination = "https://brand.example/?recipeId=pulled-pork"

    /** A grill alert delivered as FCM delivers it to the manifest's messaging service. */
    private fun deliver(notification: Boolean) {
        val message = Intent("com.google.firebase.MESSAGING_EVENT")
            .putExtra("from", "1234").putExtra("destination", destination)
        if (notification) {
            message.putExtra("gcm.n.e", "1").putExtra("gcm.n.title", "Probe 1 is done")
                .putExtra("gcm.n.body", "Probe 1 reached 165°F").putExtra("gcm.n.android_channel_id", "ALERT_SHORT")
        }
        Robolectric.buildService(GarrerixFirebaseInstanceService::class.java, message).create().startCommand(0, 1)
    }

    /**
     * In the background each alert shows in the tray on the app's "Alerts & Timers" channel (made in
     * GarrerixApplication.onCreate); in the foreground the service opens the alert's destination.
     */
    @Test
    fun alertShowsOnItsChannelOrOpensItsDestination() {
        val app = RuntimeEnvironment.getApplication()
        val am = app.getSystemService(ActivityManager::class.java)
        shadowOf(am).setProcesses(listOf(ActivityManager.RunningAppProcessInfo(app.packageName, Process.myPid(), null)
            .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED }))
        deliver(notification = true)
        deliver(notification = true) // a second alert, at the same still clock, shows too
        val nm = app.getSystemService(NotificationManager::class.java)
        val posted = shadowOf(nm).allNotifications
        assertEquals(2, posted.size)
        assertEquals("ALERT_SHORT", posted[0].channelId)
        assertEquals("Alerts & Timers", nm.getNotificationChannel(posted[0].channelId).name)
        assertEquals("Probe 1 reached 165°F", posted[0].extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The app's launcher activity is on screen: a data message opens its destination (a link that is not a grill's).
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        Robolectric.buildActivity(Class.forName(launcher.component!!.className) as Class<android.app.Activity>, launcher).setup()
        deliver(notification = false)
        val started = generateSequence { shadowOf(app).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Intent.ACTION_VIEW && it.dataString == destination })
        assertEquals(2, shadowOf(nm).allNotifications.size)
    }
}
