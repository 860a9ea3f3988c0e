package app.actions

import android.view.HapticFeedbackConstants
import android.view.View

/** Tap feedback of a screen: perform (or click) gives the short haptic tick on the screen's view. */
class ActionHolder(private val view: View?) {
    fun perform() {
        view?.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
    }

    fun click() = perform()

    /** The tap feedback as a callback (Java callers invoke it). */
    @JvmField
    val primary: () -> Unit = { perform() }

    fun onPress() = perform()

    /** A card's button gives the tap feedback before its own action. */
    fun action() = perform()

    /** Picking a value (a cut, a temperature) gives the lighter clock tick. */
    fun onSelect() {
        view?.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
    }

    /** A switch turned on or off gives the tap feedback either way. */
    fun onToggle(on: Boolean) = perform()
}
