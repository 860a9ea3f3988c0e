package setup

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.pairing.actions.PairingComponentsKt
import app.pairing3.PairingScreens
import com.landevo.app.R

/*
 * The setup screens' composables in the compiled form their restart lambdas call them in; only
 * the scanner frame and the setup actions are called.
 */
object SetupScreens {

    /** The scanner frame's corner brackets, as the pairing screens draw them. */
    @JvmStatic
    fun paddedDivider(modifier: Modifier?, color: Long, strokeWidth: Float, cornerRadius: Float, cornerLength: Float, composer: Any?, changed: Int) {
        PairingScreens.paddedDivider(modifier, color, strokeWidth, cornerRadius, cornerLength, composer, changed)
    }

    /** The setup step's actions: connect, enter the grill manually, or skip the step. */
    @JvmStatic
    fun SetupActions(onConnect: wd.a_2, onAddManually: wd.a_2, onBypass: wd.a_2, modifier: Modifier?, composer: Any?, changed: Int) {
        PairingComponentsKt.compose(composer) {
            Column(modifier = modifier ?: Modifier) {
                Button(onClick = { onConnect() }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.btn_connect))
                }
                TextButton(onClick = { onAddManually() }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.select_controller_manual_button))
                }
                TextButton(onClick = { onBypass() }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.onboarding_skip_text))
                }
            }
        }
    }
}
