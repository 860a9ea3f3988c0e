package pairing.status

/**
 * Why setting up the grill over Bluetooth failed, as the connection state records it.
 */
enum class SetupError {
    ERROR_GENERAL,
    ERROR_UUID,
    ERROR_NO_INTERNET
}
