/*
 * Maps one JSON object to six nullable fields with kotlinx.serialization, using the snake_case
 * keys named in each @SerialName.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Each field keeps its raw JsonObject unparsed, and any key missing from the input stays null
 * through its default.
 */
@Serializable
data class GrillControlCareMaintenance(

    @SerialName("grill_is_connected")
    val grillIsConnected: JsonObject? = null,

    @SerialName("grill_non_wifire_count")
    val grillNonWifireCount: JsonObject? = null,

    @SerialName("grill_system_status")
    val grillSystemStatus: JsonObject? = null,

    @SerialName("grill_total_count")
    val grillTotalCount: JsonObject? = null,

    @SerialName("grill_type")
    val grillType: JsonObject? = null,

    @SerialName("grill_wifire_count")
    val grillWifireCount: JsonObject? = null,
)
