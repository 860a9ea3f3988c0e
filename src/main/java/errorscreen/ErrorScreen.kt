@file:JvmName("ErrorScreenKt")

package errorscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.pairing.actions.PairingComponentsKt
import com.landevo.app.R

/*
 * The pairing error screen and its actions in the compiled form their restart lambdas call them in
 * (composer, changed flags and default bits last).
 */

/** The pairing error screen (pairing4's ErrorScreen); bit 3 of defaults leaves the modifier at its default. */
fun ErrorScreen(onRetry: wd.a_2, onBackClick: wd.a_2, onHelp: wd.a_2, modifier: Modifier?, composer: Any?, changed: Int, defaults: Int) {
    PairingComponentsKt.compose(composer) {
        app.pairing4.ErrorScreen({ onRetry() }, { onBackClick() }, { onHelp() }, if ((defaults and 8) != 0) Modifier else modifier ?: Modifier)
    }
}

/** The error's actions: try to connect again, enter the grill manually, or skip. */
fun ErrorActions(onConnect: wd.a_2, onAddManually: wd.a_2, onBypass: wd.a_2, modifier: Modifier?, composer: Any?, changed: Int) {
    PairingComponentsKt.compose(composer) {
        Column(modifier = modifier ?: Modifier) {
            Button(onClick = { onConnect() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.pair_try_again))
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
