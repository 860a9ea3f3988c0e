package app.pairing

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.pairing.actions.PairingScreen
import com.landevo.app.R

/**
 * The pairing flow's last page: the grill is connected. Done runs [onFirstClick] (pairing complete);
 * the close button runs [onSecondClick] (leave pairing).
 */
@Composable
fun FinishLineScreen(
    onFirstClick: () -> Any?,
    onSecondClick: () -> Any?,
    modifier: Modifier? = null
) {
    PairingScreen(
        onExitPairing = { onSecondClick() },
        modifier = modifier ?: Modifier,
        headerTitle = stringResource(R.string.provisioning_after_success_dialog_title),
        body = stringResource(R.string.provisioning_after_success_dialog_message),
        bottomBar = {
            Button(onClick = { onFirstClick() }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.done))
            }
        },
        content = {}
    )
}
