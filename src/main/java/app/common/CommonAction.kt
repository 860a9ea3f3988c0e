package app.common

import app.landing.ActionHandler2
import com.landevo.app.GarrerixApplication

/**
 * Callbacks that capture nothing, selected by role: 21 is the settings' help link, which opens the
 * support site (ActionHandler2 kind 11) from the application's context.
 */
class CommonAction(val role: Int) : () -> Unit {
    override fun invoke() {
        ActionHandler2(GarrerixApplication.instance, 11).invoke()
    }
}
