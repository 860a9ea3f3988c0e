/*
 * Turns recipe models into ContentCarouselItem entries for carousel views, formatting the summed
 * cook and prep minutes through TimeUtils. The JvmName annotation makes Java callers reach these
 * functions on the RecipeContentItemKt class.
 */
@file:JvmName("RecipeContentItemKt")

package com.landevo.app.network.graphql.model

import android.content.Context
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.view.carousel.ContentCarouselItem
import com.landevo.app.util.TimeUtils

fun RecipeContentItem.toContentCarouselItem(context: Context): ContentCarouselItem {
    // A total of zero, as when both times defaulted, leaves the time text empty instead of
    // formatting it.
    val timeStr = if (totalTime > 0) {
        TimeUtils.getLabeledTimeFromMinutes(context, totalTime)
    } else {
        ""
    }
    
    return ContentCarouselItem(
        id = id,
        title = title,
        imageUrl = imageUrl,
        timeText = timeStr,
        author = author,
        typename = typename
    )
}
fun Recipe.toContentCarouselItem(context: Context): ContentCarouselItem {
    // Unlike the RecipeContentItem version, this formats the sum even when it is zero; for
    // example, cookTime 20 and prepTime 0 pass 20.
    val totalTimeStr = TimeUtils.getLabeledTimeFromMinutes(
        context,
        metaSection.cookTime + metaSection.prepTime
    )
    
    return ContentCarouselItem(
        id = id,
        title = metaSection.title,
        imageUrl = assets.firstOrNull()?.url ?: "",
        timeText = totalTimeStr,
        author = author?.name,
        typename = "Recipe"
    )
}
