/*
 * Serializable payload whose only field is an optional JSON element that defaults to null and is
 * stored under the key "_".
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class GrillPairingCanceled(
    @SerialName("_")
    val empty: JsonElement? = null,
)
