/*
 * Holds a payload whose only property is an optional JSON element, serialized under the key "_".
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
data class SegmentConsentPreferenceUpdated(
    @SerialName("_") val empty: JsonElement? = null
)
