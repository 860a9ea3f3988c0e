/*
 * Wraps an optional no-argument callback as a one-argument function whose branch is fixed by the
 * kind given at construction. Most kinds ignore the argument, run the callback and return Unit.
 * Some cast the argument to a dialog, user, semantics receiver or throwable and act on it around
 * the callback. Kinds 11 and 17 instead return the callback's own result.
 */
package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.progressBarRangeInfo

import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.R
import com.landevo.app.network.graphql.model.User
import com.landevo.app.util.Preferences

import app.grill.cache.GrillCache

import com.landevo.app.view.new_dialog.GarrerixDialog as AppDialogFragment

import timber.log.Timber

/**
 * Several callbacks that run [callback]; [kind] selects which one runs.
 */
class ActionCallback(
    val kind: Int,
    val callback: (() -> Any?)?
) : (Any?) -> Any {

    /**
     * Every branch except 13 uses !! and throws NullPointerException when callback is null; a
     * wrong argument type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        val unit = Unit
        val block = callback
        return when (kind) {
            0, 1, 2, 3, 4, 5, 6, 7 -> {
                block!!.invoke()
                unit
            }
            8 -> {
                val dialog = p1 as AppDialogFragment
                // Dismissal comes after the callback, so it is skipped if the callback throws.
                block!!.invoke()
                dialog.dismiss()
                unit
            }
            9 -> {
                val user = p1 as User
                Timber.i("Received User: %s with %d dalvetro", user.toString(), user.devices.size)
                // Cache and stored user are updated first, so the callback already sees the new
                // Preferences.user.
                GrillCache.setDalvetroFromDevices(user.devices)
                Preferences.user = user
                block!!.invoke()
                unit
            }
            10 -> {
                block!!.invoke()
                unit
            }
            // The callback's result must be an Offset or the cast throws.
            11 -> {
                block!!.invoke() as Offset
            }
            12 -> {
                block!!.invoke()
                unit
            }
            13 -> {
                if (block != null) {
                    block.invoke()
                }
                unit
            }
            14 -> {
                block!!.invoke()
                unit
            }
            15 -> {
                block!!.invoke()
                unit
            }
            16 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // NaN progress is reported as 0
                val current = (block!!.invoke() as Float).takeUnless { it.isNaN() } ?: 0f
                // A callback returning 0.25f reports progress 0.25 on the fixed range 0 to 1.
                semantics.progressBarRangeInfo = ProgressBarRangeInfo(current, 0f..1f)
                unit
            }
            // Any Number is converted, so a callback returning the Int 3 yields 3.0f.
            17 -> {
                (block!!.invoke() as Number).toFloat()
            }
            18 -> {
                val throwable = p1 as Throwable
                block!!.invoke()
                Timber.e(throwable, x1_2.q().getString(R.string.error_callback_failed))
                unit
            }
            else -> {
                block!!.invoke()
                unit
            }
        }
    }
}
