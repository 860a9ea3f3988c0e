package pairingstate

/**
 * Where the grill's Wi-Fi connection stands while it joins the home network, as the Wi-Fi
 * broadcasts report it.
 */
enum class ConnectionState {
    IDLE,
    CONNECTING,
    CONNECTED,
    SUCCESS,
    ERROR,
    ERROR_GENERAL,
    ERROR_WIFI_TIMEOUT,
    ERROR_WIFI_CANCELED,
    WIFI_FAILED,
    VALIDATION_FAILED,
    CONNECTION_LOST,
    UNKNOWN
}
