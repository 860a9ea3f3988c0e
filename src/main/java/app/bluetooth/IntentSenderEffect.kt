package app.bluetooth

import android.content.IntentSender
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.compose.runtime.State
import app.grill.pairing.PairingViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Launched when the companion device manager hands over its chooser: shows it through launcher and
 * clears the sender, so the same chooser is shown once. completion is the decompiled lambda's
 * continuation slot and is not used.
 */
class IntentSenderEffect(
    private val senderState: State<Any?>,
    private val launcher: ActivityResultLauncher<Any?>,
    private val viewModel: PairingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sender = senderState.value as IntentSender? ?: return
        viewModel.bluetoothUiStateFlow.update { it.copy(isPickerShowing = true) }
        launcher.launch(IntentSenderRequest.Builder(sender).build())
        viewModel.intentSenderStateFlow.value = null
    }
}
