/*
 * Models one event record of grill alert, temperature, status and mode fields, which
 * kotlinx.serialization reads and writes under snake_case keys.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so decoding still succeeds when any key is
 * missing. Whether null fields are written out depends on the Json instance's encodeDefaults and
 * explicitNulls settings.
 */
@Serializable
data class GrillPlayerTapped(
    @SerialName("alert_code") val alertCode: String? = null,
    @SerialName("alert_present") val alertPresent: Boolean? = null,
    @SerialName("alert_text") val alertText: String? = null,
    @SerialName("device_uuid") val deviceUUID: String? = null,
    @SerialName("grill_current_temp") val grillCurrentTemp: Long? = null,
    @SerialName("grill_device_type_id") val grillDeviceTypeID: String? = null,
    @SerialName("grill_model") val grillModel: String? = null,
    @SerialName("grill_player_status") val grillPlayerStatus: String? = null,
    @SerialName("grill_set_temp") val grillSetTemp: Long? = null,
    @SerialName("grill_system_status") val grillSystemStatus: String? = null,
    @SerialName("keep_warm_enabled") val keepWarmEnabled: Boolean? = null,
    @SerialName("super_smoke_enabled") val superSmokeEnabled: Boolean? = null,
)
