package com.landevo.app.notification

import android.net.Uri

/**
 * Represents a notification channel configuration.
 */
data class GarrerixNotificationChannel(
    val id: String,
    val name: String,
    val sound: Uri,
    val description: String,
    val importance: Int,
    val enableVibration: Boolean,
    val enableLights: Boolean,
)
