/*
 * Serializable payload with one optional JSON value under the "_" key, which is null when the key
 * is absent.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class GrillFunctionFailed(
    @SerialName("_") val empty: JsonElement? = null,
)
