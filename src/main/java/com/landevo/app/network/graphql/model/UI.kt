/*
 * Parcelable holder of a screen-on time in seconds, mutable in place and starting at zero.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UI(
    var screenOnTimeSeconds: Int = 0
): Parcelable
