package pairingstate

/**
 * The grill's answer while it joins the home Wi-Fi over Bluetooth. The order counts: the
 * connection-error effect switches on the ordinal (5 paired, 6 wrong password, 7 no internet,
 * 8 connection failed, 9 cloud error, 10 failed after the counted attempts).
 */
enum class BleConnectionStatus(val isConnected: Boolean = false) {
    IDLE,
    CONNECTING,
    CONNECTED(true),
    PROVISIONING(true),
    ACKNOWLEDGING(true),
    PAIRED(true),
    WRONG_PASSWORD,
    NO_INTERNET,
    CONNECTION_FAILED,
    CLOUD_ERROR,
    FAILED
}
