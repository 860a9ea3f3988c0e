/*
 * A kotlinx-serializable payload with one optional JSON value under the key "_", so
 * GrillRegistered() needs no arguments.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class GrillRegistered(
    @SerialName("_") val empty: JsonElement? = null
)
