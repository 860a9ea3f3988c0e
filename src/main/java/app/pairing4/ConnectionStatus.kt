package app.pairing4

/**
 * The status of the grill's Wi-Fi connection step: ConnectingStateNone before a connect or after a
 * dismissed error, ConnectingState while connecting, PairingError when it failed.
 */
abstract class ConnectionStatus

/** No connection attempt is running and no error is shown. */
object ConnectingStateNone : ConnectionStatus()
