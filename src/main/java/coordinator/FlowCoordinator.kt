package coordinator

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the pairing view model's finishing work (such as naming the grill) in [scope], and holds
 * the view model's callbacks for a grill that is not on Wi-Fi, a wrong password and a pairing
 * status change.
 */
class FlowCoordinator(
    val scope: CoroutineScope,
    val onShowGrillNotConnectedToWifi: () -> Any,
    val onPasswordError: () -> Any,
    val onPairingStatus: () -> Any
)
