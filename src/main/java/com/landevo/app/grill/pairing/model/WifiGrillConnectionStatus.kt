package com.landevo.app.grill.pairing.model

/**
 * value is the integer matched by from(); keep the values unique, because firstOrNull returns the
 * first match.
 */
enum class WifiGrillConnectionStatus(val value: Int) {
    PROVISIONING_STATUS_NOT_PROVISIONED(0),

    /** Indicates provisioning failed. */
    PROVISIONING_STATUS_FAILED(1),

    /** Indicates provisioning succeeded. */
    PROVISIONING_STATUS_PROVISIONED(2),

    /** Indicates a pairing token is required. */
    PROVISIONING_STATUS_NEEDS_PAIRING_TOKEN(3),

    PROVISIONING_STATUS_UNKNOWN(4),

    PROVISIONING_STATUS_CONTINUE(5);

    companion object {
        /**
         * Creates the `WifiGrillConnectionStatus` from an integer and returns it.
         * If there is no match, `PROVISIONING_STATUS_NOT_PROVISIONED` is returned.
         * @param number an `Integer` value to create an enum from.
         * @return the enum value that matches the `number`, or `PROVISIONING_STATUS_NOT_PROVISIONED` if none is found.
         */
        fun from(number: Int): WifiGrillConnectionStatus {
            // Unmatched numbers, such as 6 or -1, give NOT_PROVISIONED rather than UNKNOWN.
            val status: WifiGrillConnectionStatus? = values().firstOrNull {
                it.value == number
            }
            return status ?: PROVISIONING_STATUS_NOT_PROVISIONED
        }
    }
}
