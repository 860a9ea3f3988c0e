/*
 * Mutable Parcelable cut record whose fields all have defaults, so it can be built empty;
 * @Parcelize generates its parcel code.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CookCut(
    var id: Int = 0,
    var key: String = "",
    var name: String = "",
    var recommended: Float = 0f,
    var usda: Float = 0f,
    var probeGuideID: String? = null,
    var donenessLevels: List<DonenessLevel> = emptyList()
) : Parcelable
