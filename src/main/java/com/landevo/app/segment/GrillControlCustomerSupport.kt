/*
 * Maps three snake_case JSON keys to untyped JsonObject values through kotlinx.serialization.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Null defaults let input that lacks any of the keys still decode.
 */
@Serializable
data class GrillControlCustomerSupport(
    @SerialName("grill_is_connected") val grillIsConnected: JsonObject? = null,
    @SerialName("grill_system_status") val grillSystemStatus: JsonObject? = null,
    @SerialName("grill_type") val grillType: JsonObject? = null,
)
