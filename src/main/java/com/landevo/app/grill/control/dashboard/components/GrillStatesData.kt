/*
 * Holds one grill state's title, description and optional drawable or image list for display.
 */
package com.landevo.app.grill.control.dashboard.components

import androidx.annotation.DrawableRes

data class GrillStatesData(
    val title: String,
    val description: String,
    @DrawableRes val baseImage: Int? = null,
    val contentDescription: String = "",
    val imageSet: List<Int>? = null,
)
