/*
 * Pins the hosting activity's orientation while a composable is shown and restores the earlier
 * value when it leaves. findActivity unwraps ContextWrapper layers to reach that Activity.
 */
package com.landevo.app.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.platform.LocalContext

@Composable
fun LockScreenOrientation(orientation: Int) {
    val context = LocalContext.current
    // A new orientation value disposes the previous effect, restoring the saved value, then
    // applies the new one.
    DisposableEffect(orientation) {
        // Without an Activity, nothing changes and disposal is a no-op.
        val activity = context.findActivity() ?: return@DisposableEffect onDispose {}
        val originalOrientation = activity.requestedOrientation
        activity.requestedOrientation = orientation
        onDispose {
            // restore original orientation when view disappears
            activity.requestedOrientation = originalOrientation
        }
    }
}

/**
 * Recurses through baseContext until it finds an Activity, or returns null.
 */
fun Context.findActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> null
}
