/*
 * Serializable payload of three optional JSON objects stored under snake_case keys.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Null defaults let decoding proceed when a key is absent.
 */
@Serializable
data class DigitalAssemblyStarted(
    @SerialName("device_id")
    val deviceID: JsonObject? = null,
    @SerialName("device_name")
    val deviceName: JsonObject? = null,
    @SerialName("flow_type")
    val flowType: JsonObject? = null
)
