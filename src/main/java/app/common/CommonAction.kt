package app.common

/**
 * Callbacks that capture nothing, selected by role: 21 does nothing (the settings' help link and a sheet's
 * dismiss, which the screen handles itself).
 */
class CommonAction(val role: Int) : () -> Unit {
    override fun invoke() = Unit
}
