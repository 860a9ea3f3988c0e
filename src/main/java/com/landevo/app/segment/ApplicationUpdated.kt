package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Application Updated event properties.
 */
@Serializable
data class ApplicationUpdated(
        val build: JsonObject? = null,
        @SerialName("previous_build") val previousBuild: JsonObject? = null,
        @SerialName("previous_version") val previousVersion: JsonObject? = null,
        val version: JsonObject? = null
)
