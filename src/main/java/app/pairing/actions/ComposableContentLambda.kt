/*
 * Renders showStepPanel with the captured title, icon, variant, callbacks, message and modifier,
 * and wraps the supplied hide callback in a remembered DispatchingAction that serves as the
 * panel's dismiss action. Recomposition is skipped when the composer allows it.
 */
package app.pairing.actions

import androidx.compose.runtime.Composer
import app.ui.actions.DispatchingAction
import app.ui.compose.ComposableFunction

class ComposableContentLambda(
    private val title: String,
    private val iconResId: Int?,
    private val variant: Int,
    private val onPrimaryClick: () -> Unit,
    private val onSecondaryClick: () -> Unit,
    private val message: String,
    private val onAction: () -> Unit,
    private val modifier: ComposableFunction
) : Function4<Int, () -> Unit, Composer, Int, Unit> {

    override fun invoke(unused: Int, hide: () -> Unit, composer: Composer, changed: Int) {
        var l = changed
        if ((l and 48) == 0) {
            // When the caller has not settled the state of hide, the composer decides it. For
            // example, changed 0 with a new hide gives l = 32.
            l = l or if (composer.changed(hide)) 32 else 16
        }
        val k2 = (l and 145) != 144
        val k3 = l and 1
        if (!composer.shouldExecute(k2, k3)) {
            composer.skipToGroupEnd()
        } else {
            // Re-create the dismiss action only when `hide` changed or nothing is remembered yet
            val hideChanged = (l and 112) == 32
            var onDismiss = composer.rememberedValue()
            // With l = 32, hideChanged is true, so a fresh action replaces the remembered one.
            if (hideChanged || onDismiss == Composer.Empty) {
                onDismiss = DispatchingAction(23, hide)
                composer.updateRememberedValue(onDismiss)
            }
            val l3 = 0
            PairingComponentsKt.showStepPanel(title, onDismiss as () -> Unit, iconResId, variant, onPrimaryClick, onSecondaryClick, message, onAction, modifier, composer, l3)
        }
    }
}
