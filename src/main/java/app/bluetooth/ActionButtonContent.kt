package app.bluetooth

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.components.PrimaryButton
import app.pairing.actions.OutlinedActionRow
import app.pairing.actions.PairingComponentsKt
import com.landevo.app.R

/**
 * The action slot of a Bluetooth step (composer, changed): role 9 is the search screen's "how to pair
 * your grill" row; 7 (permissions), 8 (Bluetooth alert) and 10 (Bluetooth off) are the step's
 * continue button. Each runs action when tapped.
 */
class ActionButtonContent(private val role: Int, private val action: (() -> Unit)?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val onClick = action ?: {}
        PairingComponentsKt.compose(composer) {
            if (role == 9) {
                OutlinedActionRow(stringResource(R.string.how_to_pair_your_grill), onClick)
            } else {
                PrimaryButton(
                    text = stringResource(R.string.pairing_continue_button),
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onClick
                )
            }
        }
        return Unit
    }
}
