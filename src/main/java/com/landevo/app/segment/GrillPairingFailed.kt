/*
 * A serializable payload that carries no real data.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Its one optional element serializes under the key "_".
 */
@Serializable
data class GrillPairingFailed(@SerialName("_") val empty: JsonElement? = null)
