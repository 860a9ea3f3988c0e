package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Like the other grill control events: every key is optional, a missing one decodes to null and
 * a present one stays an untyped JSON object.
 */
@Serializable
data class GrillControlGrillSettings(
    @SerialName("grill_is_connected") val grillIsConnected: JsonObject? = null,
    @SerialName("grill_type") val grillType: JsonObject? = null,
)
