package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The Grill Assembly Step failure.
 */
@Serializable
data class GrillAssemblyStepFailed (
    @SerialName("_") val empty : JsonElement? = null
)
