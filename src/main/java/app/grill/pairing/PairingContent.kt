package app.grill.pairing

import androidx.compose.runtime.Composer
import app.ui.layout.LayoutSpec

/**
 * The pairing flow in compiled form (view model, onClose, modifier, then the composer and changed flags), as the ui2
 * hub's role 2 calls it: the pairing navigation host (b_2.d), closed by onClose when pairing completes or is cancelled.
 * The host fills the screen, so the modifier is not used.
 */
fun PairingContent(viewModel: PairingViewModel, onClose: () -> Unit, modifier: LayoutSpec, composer: Composer, changed: Int) {
    android.support.v4.media.session.b_2.d(viewModel, onClose, onClose, composer, changed)
}
