/*
 * Serializable record holding one optional JSON value under key "_".
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * With default Json settings the null default is omitted, giving {}.
 */
@Serializable
data class GrillAssemblyCompleted(
    @SerialName("_") val empty: JsonElement? = null,
)
