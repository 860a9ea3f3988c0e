package pairing2

/**
 * The grill's pairing status as its status characteristic reports it in the first byte. The
 * order counts: readers switch on the ordinal (1 failed, 2, 4, 5 and 6 succeeded, 3 wants the
 * pairing token). A byte that matches no value reads as UNKNOWN.
 */
enum class BleState(val value: Int) {
    NONE(0x00),
    FAILED(0x01),
    PROVISIONED_SUCCESS(0x02),
    NEED_TOKEN(0x03),
    PROVISIONED_SEASONING_NEEDED(0x04),
    PROVISIONED_OTA_REBOOT_NEEDED(0x05),
    PROVISIONED_SEASONING_AND_OTA_REBOOT_NEEDED(0x06),
    UNKNOWN(0x07)
}
