/*
 * Same three optional JsonObject fields and keys as GrillControlGrillShutdown, in a separately
 * named type.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Null defaults let any subset of keys decode.
 */
@Serializable
data class GrillControlGrillTempSelectorViewed(
    @SerialName("grill_is_connected") val grillIsConnected: JsonObject? = null,
    @SerialName("grill_system_status") val grillSystemStatus: JsonObject? = null,
    @SerialName("grill_type") val grillType: JsonObject? = null,
)
