/*
 * Plain value holder for cookware, power, runtime, temperature, state and error readings; every
 * field, and each entry of errors, may be null.
 */
package app.graphql2

import app.graphql.schema.ContentStatus
import app.graphql.schema.GrillState2
import app.graphql.schema.ContentKind

data class OnDeviceAccessoryHobStatus(
    val cookwarePresent: Boolean?,
    val detectedPanType: ContentStatus?,
    val poweredOn: Boolean?,
    val powerLevel: Int?,
    val runtimeSeconds: Int?,
    val surfaceTemperature: Int?,
    val state: GrillState2?,
    val errors: List<ContentKind?>?
)
