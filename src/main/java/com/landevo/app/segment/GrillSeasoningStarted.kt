/*
 * Serializable payload carrying just one optional JSON value, keyed as "_".
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * With "_" absent from the input, the field falls back to null.
 */
@Serializable
data class GrillSeasoningStarted(
    @SerialName("_") val empty: JsonElement? = null,
)
