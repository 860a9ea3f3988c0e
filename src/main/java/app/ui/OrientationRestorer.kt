package app.ui

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult

/**
 * The clean-up of an effect that forced the screen orientation: puts back the orientation the
 * activity had before.
 */
class OrientationRestorer(private val orientation: Int, private val activity: Activity) : DisposableEffectResult {
    override fun dispose() {
        activity.requestedOrientation = orientation
    }
}
