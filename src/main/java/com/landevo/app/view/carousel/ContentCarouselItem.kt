package com.landevo.app.view.carousel

import java.io.Serializable

/** One card of a content carousel (recipe, article or video) as the carousels, see-all pages and click handlers read it. */
data class ContentCarouselItem @JvmOverloads constructor(
    val id: String,
    val title: String,
    val imageUrl: String = "",
    val subtitle: String = "",
    val author: String? = null,
    val youtubeUrl: String? = null,
    val typename: String = "",
    val timeText: String = ""
) : Serializable {
    val thumbnail: String get() = imageUrl
    val key: String get() = id
}
