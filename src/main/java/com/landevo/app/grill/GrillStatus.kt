/*
 * Lists the grill states, each with a string resource for display, and builds a round status dot
 * for a state. getDrawable makes an oval and then either outlines it (UNKNOWN) or fills it with a
 * color chosen by state, using dpToPx to size the outline.
 */
package com.landevo.app.grill

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import com.landevo.app.R

@Suppress("unused")
enum class GrillStatus(var description: Int) {
    SLEEP(R.string.grill_status_sleep),

    IDLE(R.string.grill_status_idle),

    IGNITE(R.string.grill_status_ignite),

    PREHEATING(R.string.grill_status_preheating),

    MANUAL_COOK(R.string.grill_status_manual_cook),

    CUSTOM_COOK(R.string.grill_status_custom_cook),

    COOL_DOWN(R.string.grill_status_cool_down),

    SHUTDOWN(R.string.grill_status_shutdown),

    ERROR(R.string.grill_status_error),

    RESTART(R.string.grill_status_restart),

    FACTORY_RESET(R.string.grill_status_factory_reset),

    SEASONING(R.string.grill_status_seasoning),

    RESUME_COOKING(R.string.grill_status_resume_cooking),

    OFFLINE(R.string.grill_status_offline),

    UNKNOWN(R.string.grill_status_unknown),

    NON_WIFIRE(R.string.grill_status_non_wifire);

    fun dpToPx(dp: Double): Int {
        // Uses the system display metrics rather than a Context's. Adding 0.5 before truncating
        // rounds to the nearest pixel: at density 2.75, 2.0 dp gives 5.5 + 0.5 = 6 px.
        val metrics = Resources.getSystem().displayMetrics

        return (dp * metrics.density + 0.5f).toInt()
    }

    fun getDrawable(context: Context): Drawable {
        // A new drawable is built on every call, so views never share one.
        val gradientDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
        }

        when (this) {
            UNKNOWN -> {
                // UNKNOWN gets only a 2 dp border and no fill, so it draws as a hollow ring.
                gradientDrawable.setStroke(
                    dpToPx(2.0), ContextCompat.getColor(
                        context,
                        R.color.grill_status_unknown_border
                    )
                )
            }
            SLEEP,
            IDLE,
            ERROR,
            OFFLINE,
            IGNITE,
            PREHEATING,
            MANUAL_COOK,
            CUSTOM_COOK,
            COOL_DOWN,
            RESTART,
            SHUTDOWN,
            FACTORY_RESET,
            SEASONING,
            RESUME_COOKING -> {
                val backgroundColorResId = when (this) {
                    // Of the states in this branch, only OFFLINE and ERROR take the shutdown
                    // color. All the others share the online color.
                    SLEEP, IDLE, IGNITE, PREHEATING, MANUAL_COOK, CUSTOM_COOK, COOL_DOWN, SHUTDOWN ->
                        R.color.grill_status_online
                    RESTART, FACTORY_RESET, SEASONING, RESUME_COOKING ->
                        R.color.grill_status_online
                    OFFLINE, ERROR -> R.color.grill_status_shutdown
                    else -> return gradientDrawable
                }
                gradientDrawable.setColor(ContextCompat.getColor(context, backgroundColorResId))
            }
            // NON_WIFIRE is filled with the offline color.
            NON_WIFIRE -> gradientDrawable.setColor(
                ContextCompat.getColor(context, R.color.grill_status_offline)
            )
        }

        return gradientDrawable
    }
}
