/*
 * Opens a system settings screen from an activity, either this app's details page or the Wi-Fi
 * list, each started in a new task.
 */
package com.landevo.app.util

import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.appcompat.app.AppCompatActivity

fun AppCompatActivity.gotoAppSettings() {
    // The package name is written into the URI here, not read from the context.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.landevo.app"))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun AppCompatActivity.gotoWifiSettings() {
    val intent = Intent(Settings.ACTION_WIFI_SETTINGS)
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
