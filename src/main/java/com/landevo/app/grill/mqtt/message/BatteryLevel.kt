/*
 * Maps a raw battery reading to three bands, low 0–3, half 4–6 and ok 7–9, used both for a
 * localized label and for the icon of a new ImageView.
 */
package com.landevo.app.grill.mqtt.message

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import com.landevo.app.R

data class BatteryLevel(private val value: Int) {
    fun getLocalizedText(context: Context): String {
        // Anything outside 0..9, such as -1 or 10, falls to the low text.
        return when (value) {
            in 0..3 -> context.getString(R.string.battery_low)
            in 4..6 -> context.getString(R.string.battery_half)
            in 7..9 -> context.getString(R.string.battery_ok)
            else -> context.getString(R.string.battery_low)
        }
    }

    /**
     * Negative readings are not reported as low here.
     */
    fun isLow(): Boolean {
        return value in 0..3
    }

    fun createBatteryView(context: Context): ImageView {
        val imageView= ImageView(context)
        // Clamps before choosing the icon, so 12 becomes 9 and shows the ok icon, while -2 becomes
        // 0 and shows the low icon.
        val battLevel = when {
            value < 0 -> 0
            value > 9 -> 9
            else -> value
        }
        val imageResource = when (battLevel) {
            in 0..3 -> R.drawable.ic_battery_status_low
            in 4..6 -> R.drawable.ic_battery_status_half
            in 7..9 -> R.drawable.ic_battery_status_ok
            else -> R.drawable.ic_battery_status_low
        }
        imageView.setImageResource(imageResource)

        return imageView
    }

    private fun getDrawableByName(context: Context, name: String): Drawable? {
        val resources: Resources = context.resources
        return ResourcesCompat.getDrawable(
            resources,
            resources.getIdentifier(name, "drawable", context.packageName),
            null
        )
    }
}
