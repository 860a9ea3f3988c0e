/*
 * Serializable payload whose single property accepts any JSON value or null.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Decoding tolerates a missing "_" key because it defaults to null.
 */
@Serializable
data class GrillAssemblyStarted(
    @SerialName("_") val empty: JsonElement? = null,
)
