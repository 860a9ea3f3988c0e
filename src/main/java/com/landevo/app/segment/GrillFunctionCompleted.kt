/*
 * Serializable class whose one field holds any JSON value found under the underscore key, or null
 * if the key is absent.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class GrillFunctionCompleted (
    @SerialName("_")
    val empty: JsonElement? = null
)
