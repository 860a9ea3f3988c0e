package app.ui.controller

import androidx.compose.runtime.Composer
import app.pairing.actions.PairingComponentsKt
import app.ui.layout.LayoutHint

/** A controller type offered in the add-a-grill sheet, as the ui2 hub names it. */
typealias GrillItem = ContentController

/**
 * The controller sheet's section in compiled form (controller, onDismiss, modifier, then the composer and changed
 * flags), as the ui2 hub's role 3 calls it: ControllerSection.
 */
fun GrillDialogs(section: GrillItem, onDismiss: () -> Unit, modifier: LayoutHint, composer: Composer, changed: Int) {
    PairingComponentsKt.compose(composer) { ControllerSection(section, onDismiss, modifier) }
}
