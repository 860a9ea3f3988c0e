/*
 * Serializable record with one nullable JsonElement stored under key "_".
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * The key "_" is the serialized name used for both encoding and decoding.
 */
@Serializable
data class GrillAssemblyStepCompleted(
    @SerialName("_") val empty: JsonElement? = null,
)
