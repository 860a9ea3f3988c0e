/*
 * Holds one grill player view event as a kotlinx.serialization class whose properties map to
 * snake_case JSON keys through SerialName.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so decoding JSON that lacks any key still
 * succeeds and leaves that field null; both temperatures are whole numbers held as Long.
 */
@Serializable
data class GrillPlayerViewed (
    @SerialName("alert_code")
    val alertCode: String? = null,

    @SerialName("alert_present")
    val alertPresent: Boolean? = null,

    @SerialName("alert_text")
    val alertText: String? = null,

    @SerialName("device_uuid")
    val deviceUUID: String? = null,

    @SerialName("grill_current_temp")
    val grillCurrentTemp: Long? = null,

    @SerialName("grill_device_type_id")
    val grillDeviceTypeID: String? = null,

    @SerialName("grill_model")
    val grillModel: String? = null,

    @SerialName("grill_player_status")
    val grillPlayerStatus: String? = null,

    @SerialName("grill_set_temp")
    val grillSetTemp: Long? = null,

    @SerialName("grill_system_status")
    val grillSystemStatus: String? = null,

    @SerialName("keep_warm_enabled")
    val keepWarmEnabled: Boolean? = null,

    @SerialName("super_smoke_enabled")
    val superSmokeEnabled: Boolean? = null
)
