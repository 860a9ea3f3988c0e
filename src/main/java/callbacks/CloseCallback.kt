package callbacks

import app.actions.ActionHolder

/**
 * The grill player's click (role 1): the screen's haptic tick through the coordinator, then onClose
 * with what the player hands over (the grill's thing name). A null onClose only ticks.
 */
class CloseCallback(private val coordinator: ActionHolder, private val onClose: wd.c_2?, private val role: Int) : wd.c_2 {
    override fun invoke(p1: Any?): Any? {
        coordinator.perform()
        onClose?.invoke(p1)
        return Unit
    }
}
