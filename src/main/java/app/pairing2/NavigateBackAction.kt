package app.pairing2

import app.actions.ActionHolder

/**
 * A settings row's click that leaves the screen: the tap feedback, then onDismiss. kind 11 is the only body.
 */
class NavigateBackAction(
    private val navigation: ActionHolder,
    private val onDismiss: () -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navigation.perform()
        onDismiss()
    }
}
