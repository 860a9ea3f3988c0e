/*
 * Holds one optional JSON value under the key "_", which is null when the key is omitted.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable data class GrillPairingEntered(
    @SerialName("_") val empty: JsonElement? = null,
)
