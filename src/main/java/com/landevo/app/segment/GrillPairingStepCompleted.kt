/*
 * Carries the details of a completed grill pairing step as a serializable record keyed by
 * snake_case JSON names; every field is optional, and several are raw JsonObject values whose
 * inner structure is not checked.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * With encodeDefaults left at its false default, null fields are left out of encoded JSON, and
 * missing keys decode to null.
 */
@Serializable
data class GrillPairingStepCompleted(
    @SerialName("flow_subtype")
    val flowSubtype: JsonObject? = null,
    @SerialName("flow_type")
    val flowType: JsonObject? = null,
    @SerialName("grill_device_type_id")
    val grillDeviceTypeID: String? = null,
    @SerialName("grill_wifi_strength")
    val grillWifiStrength: String? = null,
    @SerialName("home_wifi_strength")
    val homeWifiStrength: String? = null,
    @SerialName("step_id")
    val stepID: String? = null,
    @SerialName("step_name")
    val stepName: JsonObject? = null,
    @SerialName("step_type")
    val stepType: JsonObject? = null
)
