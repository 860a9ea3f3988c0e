/*
 * Holds six optional string properties for grill pairing, serialized by kotlinx.serialization
 * under the snake_case names in each SerialName.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each field defaults to null, so a key absent from the input decodes as null.
 */
@Serializable
data class GrillPairingStarted(
    @SerialName("flow_subtype") val flowSubtype: String? = null,
    @SerialName("flow_type") val flowType: String? = null,
    @SerialName("grill_controller_model") val grillControllerModel: String? = null,
    @SerialName("grill_device_type_id") val grillDeviceTypeID: String? = null,
    @SerialName("grill_wifi_strength") val grillWifiStrength: String? = null,
    @SerialName("home_wifi_strength") val homeWifiStrength: String? = null
)
