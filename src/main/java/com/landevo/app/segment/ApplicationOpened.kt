/*
 * Serializable payload with optional build, version and background flag, all null by default.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApplicationOpened(
    val build: String? = null,
    @SerialName("from_background") val fromBackground: Boolean? = null,
    val version: String? = null,
)
