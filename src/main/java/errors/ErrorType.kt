package errors

/**
 * What went wrong during pairing; each error screen picks its title, text and way on from it.
 */
enum class ErrorType {
    CONNECTION_FAILED,
    NO_INTERNET,
    UNABLE_TO_PAIR,
    CLOUD_ERROR,
    WIFI_CONNECTION,
    SMS_NOT_SENT,
    NETWORK_SCAN,
    NETWORK_RESET,
    GRILL_SETUP
}
