/*
 * Carries three optional snake_case JSON fields, each kept as an untyped JsonObject for
 * kotlinx.serialization.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * All fields default to null, so input without a key still decodes.
 */
@Serializable
data class GrillControlGrillShutdown(
    @SerialName("grill_is_connected") val grillIsConnected: JsonObject? = null,
    @SerialName("grill_system_status") val grillSystemStatus: JsonObject? = null,
    @SerialName("grill_type") val grillType: JsonObject? = null,
)
