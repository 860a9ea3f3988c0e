/*
 * Parcelable recipe landing module carrying banner text, an image URL and a call-to-action link.
 */
package com.landevo.app.network.graphql.model

import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class RecipePromotionalBanner(
    val title: String,
    val subtitle: String,
    val imageUrl: String,
    val ctaText: String,
    val ctaUrl: String
): RecipeLandingModule
