/*
 * Describes the property keys of the probe temperature selector viewed event, matching the keys
 * that GrillControlSegment puts into its analytics maps.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every field is a nullable JsonObject that defaults to null, so any key missing from decoded
 * input leaves that field null.
 */
@Serializable
data class GrillControlProbeTempSelectorViewed(
    @SerialName("grill_is_connected")
    val grillIsConnected: JsonObject? = null,

    @SerialName("grill_probe_type")
    val grillProbeType: JsonObject? = null,

    @SerialName("grill_system_status")
    val grillSystemStatus: JsonObject? = null,

    @SerialName("grill_type")
    val grillType: JsonObject? = null
)
