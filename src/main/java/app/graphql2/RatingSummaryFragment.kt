/*
 * Holds a nullable average rating and a nullable rating count.
 */
package app.graphql2

import u5.B_2

data class RatingSummaryFragment(
    val average: Double?,
    val count: Int?
) : B_2
