package app.bluetooth

import android.app.Application
import android.companion.CompanionDeviceManager
import app.grill.pairing.PairingViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Launched once when the search screen opens: the search starts with the application's companion
 * device manager. completion is the decompiled lambda's continuation slot and is not used.
 */
class PairingStartEffect(
    private val viewModel: PairingViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val manager = viewModel.getApplication<Application>().getSystemService(CompanionDeviceManager::class.java)
        StartAssociationAction(manager, viewModel).invoke()
    }
}
