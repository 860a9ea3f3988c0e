package flow

/**
 * The Wi-Fi pairing helper's line back to the pairing view model, beside BlePairingHelper's
 * BleScanner: handler takes the connection state updates (a ConnectionUiState transform) that the
 * Wi-Fi steps produce.
 */
class PairingFlow(@JvmField val handler: (Any?) -> Any?)
