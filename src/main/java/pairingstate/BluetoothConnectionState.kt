package pairingstate

/**
 * The phone's Bluetooth link to the grill: READY once its services are found.
 */
enum class BluetoothConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED,
    READY,
    ERROR
}
