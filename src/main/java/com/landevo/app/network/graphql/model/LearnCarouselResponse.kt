/*
 * A parcelable holder whose list accepts any Parcelable element, and whose fields all default to
 * empty.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LearnCarouselResponse(
    val list: List<Parcelable> = listOf(),
    val title: String = "",
    val description: String = ""
) : Parcelable
