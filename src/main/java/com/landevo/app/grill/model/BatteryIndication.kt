/*
 * Maps a battery reading onto one of three battery status drawables, picked once when the object
 * is built.
 */
package com.landevo.app.grill.model

import com.landevo.app.R

class BatteryIndication(var value: Int) {
    val drawableResId: Int

    init {
        // For example, 5 is at least 4 and below 7, so it gets the half icon, and 8 gets the ok
        // icon.
        drawableResId = when {
            (value >= 0 && value < LOW_THRESHOLD) -> R.drawable.ic_battery_status_low
            (LOW_THRESHOLD <= value && value < HALF_THRESHOLD) -> R.drawable.ic_battery_status_half
            (HALF_THRESHOLD <= value && value < OK_THRESHOLD) -> R.drawable.ic_battery_status_ok
            else -> R.drawable.ic_battery_status_low
        }
    }

    companion object {
        const val LOW_THRESHOLD = 4
        const val OK_THRESHOLD = 10
        const val HALF_THRESHOLD = 7
    }
}
