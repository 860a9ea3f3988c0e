package com.landevo.app.grill.provisioning.ble

/**
 * A failure of the grill's Bluetooth provisioning service; [status] tells which step failed.
 */
class BleException(message: String, val status: Status) : RuntimeException(message) {

    enum class Status {
        INVALID_PROVISION_PARAMS,
        MALFORMED_PRIMARY_SERVICE,
        PROVISION_ACKNOWLEDGE_FAILED,
        PROVISION_START_FAILED,
        UNLOADED_CHARACTERISTIC
    }
}
