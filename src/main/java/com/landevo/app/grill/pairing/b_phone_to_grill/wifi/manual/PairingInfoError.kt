package com.landevo.app.grill.pairing.b_phone_to_grill.wifi.manual

/**
 * Why manual entry of the grill's pairing info is shown again; travels in the "pairing_info_error"
 * extra as pos.
 */
enum class PairingInfoError(val pos: Int) {
    NONE(0),
    UUID_ERROR(1),
    SSID_ERROR(2),
    PASSWORD_ERROR(3);

    companion object {
        fun fromPos(pos: Int): PairingInfoError = values().firstOrNull { it.pos == pos } ?: NONE
    }
}
