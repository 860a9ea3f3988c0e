/*
 * Holds a payload whose only data is optional raw JSON under key "_".
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * If input lacks "_", decoding leaves empty as null.
 */
@Serializable
data class GrillPairingStepFailed(
    @SerialName("_") val empty: JsonElement? = null,
)
