/*
 * Decodes a JSON object with three optional snake_case keys, each kept as a raw JsonObject that
 * stays null when missing.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Callers must read any nested fields from these JsonObject values themselves, since the class
 * declares no typed structure inside them.
 */
@Serializable
data class GrillControlMaintenanceSupport(
    @SerialName("grill_is_connected")
    val grillIsConnected: JsonObject? = null,

    @SerialName("grill_system_status")
    val grillSystemStatus: JsonObject? = null,

    @SerialName("grill_type")
    val grillType: JsonObject? = null,
)
