/*
 * Carries which BLE read or write to perform, plus the network entry and credentials that
 * provisioning needs, as a bus event whose payload is the request type.
 */
package com.landevo.app.model.event

import com.landevo.app.grill.provisioning.ble.BLESSIDEntry

/**
 * Data container passed along in a BleEvent sent to indicate that a specific read or write call
 * should be made to BLE
 */
class BleEventRequest @JvmOverloads constructor(val requestType: RequestType,
                                  val bleSsidEntry: BLESSIDEntry = BLESSIDEntry.INVALID_ENTRY,
                                  val password: String = "",
                                  val pairingToken: String = ""): BusEvent<BleEventRequest.RequestType> {
    enum class RequestType {
        BASE_CHARACTERISTICS, HOME_WIFI, PROVISION, ALTERNATE_NETWORKS, ERROR
    }

    /**
     * True only when the entry differs from INVALID_ENTRY and both password and pairing token are
     * non-empty, so a request built with the defaults is invalid.
     */
    fun isValid(): Boolean {
        return (bleSsidEntry != BLESSIDEntry.INVALID_ENTRY) &&
                (password != "") &&
                (pairingToken != "")
    }

    override fun get(): RequestType {
        return requestType
    }

    /**
     * Non-empty secrets are printed as *** so logged requests hide their values.
     */
    override fun toString(): String = """
        BleEventRequest {
            requestType: $requestType
            blessidEntry: $bleSsidEntry
            password: ${if (password.isEmpty()) "" else "***"}
            pairingToken: ${if (pairingToken.isEmpty()) "" else "***"}
        }
    """.trimIndent()
}
