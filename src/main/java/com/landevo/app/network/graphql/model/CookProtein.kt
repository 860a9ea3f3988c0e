/*
 * Mutable Parcelable record grouping cuts; only icon lacks a default and must be supplied.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CookProtein(
    var id: Int = 0,
    var key: String = "",
    var name: String = "",
    var cuts: List<CookCut> = emptyList(),
    var icon: String
) : Parcelable
