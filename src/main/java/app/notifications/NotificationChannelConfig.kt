package app.notifications

import android.net.Uri

/**
 * One notification channel as GarrerixApplication creates it: fixed id, user-visible name and
 * description, importance, vibration, lights and the sound played for it.
 */
data class NotificationChannelConfig(
    val id: String,
    val name: String,
    val description: String,
    val importance: Int,
    val vibrate: Boolean,
    val lights: Boolean,
    val sound: Uri
)
