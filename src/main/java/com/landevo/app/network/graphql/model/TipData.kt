/*
 * Parcelable tip that holds a label and its detail text as strings.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TipData (
    val detail: String = "",
    val label: String = ""
): Parcelable
