/*
 * Maps three grill count keys from snake_case JSON to JsonObject values through
 * kotlinx.serialization.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Each field defaults to null, so any of the keys may be absent.
 */
@Serializable
data class GrillControlGrillSelector(
    @SerialName("grill_non_wifire_count") val grillNonWifireCount: JsonObject? = null,
    @SerialName("grill_total_count") val grillTotalCount: JsonObject? = null,
    @SerialName("grill_wifire_count") val grillWifireCount: JsonObject? = null,
)
