package pairing2

import app.network.foundation.FoundationApi
import com.landevo.app.grill.pairing.model.PairingSession
import com.landevo.app.network.foundation.model.ThingDetailsUpdateRequest
import com.landevo.app.network.foundation.model.ThingUpdateRequest
import com.landevo.app.util.Preferences
import coordinator.FlowCoordinator
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * Names the newly paired grill: the name is sent as the grill's thing update, and once it is saved
 * the grill becomes the last selected one and the coordinator's pairing status callback runs.
 */
class NameUpdateCoroutine(
    val coordinator: FlowCoordinator,
    val name: String,
    completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        FoundationApi.updateThing(
            ThingUpdateRequest(ThingDetailsUpdateRequest(name)),
            PairingSession.grillUUID,
            {
                Preferences.lastSelectedGrillUUID = PairingSession.grillUUID
                coordinator.onPairingStatus()
            },
            { error -> Timber.e(error, "Naming the grill failed") }
        )
    }
}
