/*
 * Holds a record of eight nullable strings and one nullable Long, each bound to a snake_case JSON
 * key by @SerialName so property names can differ from the serialized names.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any key may be missing when decoding, and null properties
 * are left out when encoding unless the Json instance enables encodeDefaults.
 */
@Serializable
data class GrillPairingMilestoneStarted (
    @SerialName("device_uuid")
    val deviceUUID: String? = null,

    @SerialName("firmware_version")
    val firmwareVersion: String? = null,

    @SerialName("grill_controller_model")
    val grillControllerModel: String? = null,

    @SerialName("grill_device_friendly_name")
    val grillDeviceFriendlyName: String? = null,

    @SerialName("grill_device_type_id")
    val grillDeviceTypeID: String? = null,

    @SerialName("grill_model")
    val grillModel: String? = null,

    @SerialName("grill_sku")
    val grillSku: String? = null,

    @SerialName("grill_wifi_strength")
    val grillWifiStrength: Long? = null,

    @SerialName("milestone_name")
    val milestoneName: String? = null
)
