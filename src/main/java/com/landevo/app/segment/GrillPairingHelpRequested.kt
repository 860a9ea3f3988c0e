package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Event sent when help with grill pairing is requested. Carries no data of its own.
 */
@Serializable
data class GrillPairingHelpRequested(
    @SerialName("_")
    val empty: JsonElement? = null,
)
