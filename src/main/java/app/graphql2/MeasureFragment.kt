/*
 * Holds four nullable measurement values and implements B_2.
 */
package app.graphql2

import u5.B_2

data class MeasureFragment(
    val measurement: Double?,
    val measurementDisplay: String?,
    val unitOfMeasure: String?,
    val weight: Double?
) : B_2
