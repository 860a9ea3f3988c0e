/*
 * Holds four optional grill readings as raw JSON objects, so kotlinx.serialization can decode them
 * under their snake_case keys.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every field defaults to null, so a payload without one of these keys still decodes.
 */
@Serializable
data class GrillControl(
    @SerialName("grill_is_connected")   val grillIsConnected: JsonObject? = null,
    @SerialName("grill_pellet_level")   val grillPelletLevel: JsonObject? = null,
    @SerialName("grill_system_status")  val grillSystemStatus: JsonObject? = null,
    @SerialName("grill_type")           val grillType: JsonObject? = null,
)
