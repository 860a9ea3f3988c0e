/*
 * Describes a serializable record of device id, device name and flow type, each an optional JSON
 * object under a snake_case key, defaulting to null.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class DigitalAssemblyCompleted(
    @SerialName("device_id")
    val deviceID: JsonObject? = null,

    @SerialName("device_name")
    val deviceName: JsonObject? = null,

    @SerialName("flow_type")
    val flowType: JsonObject? = null
)
