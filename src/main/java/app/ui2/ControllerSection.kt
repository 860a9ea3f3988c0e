package app.ui2

import androidx.compose.runtime.Composer
import app.pairing.actions.PairingComponentsKt

/**
 * A grill's section of the grill list in compiled form (thing name, openControls, openZendaTra, then the composer
 * and changed flags), as the ui2 hub's role 0 calls it: the grill's menu button with its dialogs (GrillDialogs).
 */
fun ControllerSection(thingName: String, openControls: () -> Unit, openZendaTra: () -> Unit, composer: Composer, changed: Int) {
    PairingComponentsKt.compose(composer) { GrillDialogs(thingName, openControls, openZendaTra) }
}
