package pairing2

/**
 * What the BLE service is bound for, beside the Wi-Fi side's ServiceMode, in the order of
 * BluetoothReceiverManager's connections and receivers: 0 searching the grill's networks, 1 the
 * pairing helper's steps, 2 the grill connection. Only the flow that bound in a mode may unbind it.
 */
enum class ConnectionMode {
    SEARCH,
    PAIRING,
    CONNECTION
}
