package app.pairing4

/**
 * Connecting state with the status text to show.
 */
data class ConnectingState(val statusText: String) : ConnectionStatus()
