/*
 * Carousel payload: optional item list, title and description, each defaulting to empty.
 */
package com.landevo.app.burger.learn

import com.landevo.app.adapter.ParcelableRecyclerViewModel

data class CarouselResponse(
    val list: List<ParcelableRecyclerViewModel>? = emptyList(),
    val title: String? = "",
    val description: String? = ""
)
