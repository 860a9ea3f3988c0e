/*
 * Carries grill pairing error details as a kotlinx.serialization payload, each field an optional
 * string under a snake_case JSON key.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding succeed when keys are absent.
 */
@Serializable
data class GrillPairingError(
    @SerialName("error_name") val errorName: String? = null,
    @SerialName("flow_subtype") val flowSubtype: String? = null,
    @SerialName("flow_type") val flowType: String? = null,
    @SerialName("grill_device_type_id") val grillDeviceTypeID: String? = null,
    @SerialName("grill_wifi_strength") val grillWifiStrength: String? = null,
    @SerialName("home_wifi_strength") val homeWifiStrength: String? = null
)
