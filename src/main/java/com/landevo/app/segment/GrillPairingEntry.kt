/*
 * Carries grill pairing details as optional strings, each decoding to null when its key is absent.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps the snake_case JSON keys onto these properties; both Wi-Fi strengths are kept as
 * strings rather than numbers.
 */
@Serializable
data class GrillPairingEntry(
    @SerialName("flow_subtype") val flowSubtype: String? = null,
    @SerialName("flow_type") val flowType: String? = null,
    @SerialName("grill_device_type_id") val grillDeviceTypeID: String? = null,
    @SerialName("grill_id") val grillID: String? = null,
    @SerialName("grill_wifi_strength") val grillWifiStrength: String? = null,
    @SerialName("home_wifi_strength") val homeWifiStrength: String? = null,
)
