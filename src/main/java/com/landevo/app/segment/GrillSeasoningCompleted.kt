/*
 * A kotlinx-serializable payload whose only property, any JSON value or null, maps to the key "_".
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class GrillSeasoningCompleted(
    @SerialName("_") val empty: JsonElement? = null
)
