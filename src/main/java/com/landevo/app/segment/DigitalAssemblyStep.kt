/*
 * Holds a decoded step payload whose five fields each keep a raw JSON object, keyed in snake_case.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every field defaults to null, so keys absent from the input decode to null.
 */
@Serializable
data class DigitalAssemblyStep(
    @SerialName("device_id") val deviceID: JsonObject? = null,
    @SerialName("device_name") val deviceName: JsonObject? = null,
    @SerialName("flow_type") val flowType: JsonObject? = null,
    @SerialName("step_number") val stepNumber: JsonObject? = null,
    @SerialName("total_steps") val totalSteps: JsonObject? = null)
