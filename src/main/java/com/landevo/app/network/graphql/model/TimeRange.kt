/*
 * Parcelable pair of integer lower and upper bounds, both defaulting to zero.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeRange (
    val lowerBound: Int = 0,
    val upperBound: Int = 0
): Parcelable
