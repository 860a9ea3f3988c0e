package app.actions

import android.view.HapticFeedbackConstants
import android.view.View

/** Tap feedback of a screen: perform (or click) gives the short haptic tick on the screen's view. */
class ActionHolder(private val view: View?) {
    fun perform() {
        view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    fun click() = perform()
}
