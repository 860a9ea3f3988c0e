/*
 * Converts a LearnContentItem into the view layer's ContentCarouselItem, copying id, title,
 * imageUrl, subtitle, author and typename. youtubeUrl is not passed on.
 */
@file:JvmName("LearnContentItemKt")

package com.landevo.app.network.graphql.model

import com.landevo.app.view.carousel.ContentCarouselItem

fun LearnContentItem.toContentCarouselItem(): ContentCarouselItem {
   return ContentCarouselItem(
        id = this.id,
        title = this.title,
        imageUrl = this.imageUrl,
        subtitle = this.subtitle,
        author = this.author,
        typename = this.typename
    )
}
