package pairing2

/**
 * The steps BlePairingHelper.performPairingAction2 runs against the grill: certificate, endpoint,
 * home Wi-Fi and token writes, then the pairing status and error reads and the acknowledgement of a provisioned grill.
 */
enum class PairingAction {
    CLEAR_CERTIFICATE,
    PREPARE_CERTIFICATE,
    SEND_CERTIFICATE_COMPLETE,
    WRITE_API_ENDPOINT,
    WRITE_HOME_WIFI_SSID,
    WRITE_HOME_WIFI_PASSWORD,
    WRITE_HOME_WIFI_SECURITY_TYPE,
    WRITE_PAIRING_TOKEN,
    PAIRING_START,
    PAIRING_STATUS,
    PAIRING_FAILURE,
    ACKNOWLEDGE_PROVISIONED,
    PAIRING_FAILURE_RETRY_CLEAR_CERT
}
