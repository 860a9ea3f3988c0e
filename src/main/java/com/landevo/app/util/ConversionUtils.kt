package com.landevo.app.util

import android.content.res.Resources

import java.util.Locale

/**
 * Converts a number of density-independent pixels to the equivalent pixels
 * on this device's display.
 *
 * @param [this] the Int DP amount
 * @return the number of pixels to allocate on screen for the specified DP value
 */
val Int.dpToPx
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Converts the seconds value to a timer value. The function will truncate the number of seconds passed in
 * to whole seconds and automatically create the time format string based off of the number of seconds.
 *
 * @param [this] a Long containing the number of seconds to format
 * @return the timer value as a string
 */
val Long.secondsToTimerValue
    get() : String = when {
        // Zero and negative values show 0:00. Values above Int.MAX_VALUE wrap when converted to
        // Int.
        this > 0 -> {
            val seconds = this.toInt()
            val minutes = seconds / 60
            val hours = minutes / 60
            val remainderInSeconds = seconds - minutes * 60
            val finalizedSeconds = when (remainderInSeconds) {
                60 -> {
                    0
                }
                else -> {
                    seconds - minutes * 60
                }
            }

            // 3725 gives 1:02:05 and 125 gives 2:05. %2d pads a single digit with a space, which
            // trim removes.
            if (hours > 0) {
                String.format(Locale.ENGLISH, "%2d:%02d:%02d", hours, minutes % 60, finalizedSeconds).trim()
            } else {
                String.format(Locale.ENGLISH, "%2d:%02d", minutes, finalizedSeconds).trim()
            }
        }
        else -> "0:00"
    }
