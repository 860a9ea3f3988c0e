package app.ui.controller

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.landevo.app.R

/*
 * Controller screens in the compiled form their restart lambdas call them in (composer and changed flags last).
 */
object ControllerComposables {

    /**
     * The controller choice's actions: continue with the chosen controller, scan its QR code instead, or get
     * help finding which controller the grill has.
     */
    @JvmStatic
    fun ControllerPanel(onContinue: Function0<*>, onScan: Function0<*>, onHelp: Function0<*>, modifier: Any?, composer: Any?, changed: Int) {
        compose(composer) {
            Column(modifier = (modifier as? Modifier ?: Modifier).fillMaxWidth()) {
                Button(onClick = { onContinue() }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.continue_button))
                }
                OutlinedButton(onClick = { onScan() }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.pairing_scan_title))
                }
                TextButton(onClick = { onHelp() }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.help_label))
                }
            }
        }
    }

    /** Runs composable content with the composer of a compiled-form caller. */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Any?, content: @Composable () -> Unit) {
        (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
