/*
 * Serializable shape of the Navigation Clicked event, whose only optional key is navigation_type.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NavigationClicked(

    @SerialName("navigation_type")
    val navigationType: String? = null
)
