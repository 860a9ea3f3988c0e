package com.landevo.app.network.graphql.model

import android.os.Parcelable
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.R
import app.graphql2.LearningContentBasicFragment
import app.graphql2.RecipeAuthorFragment
import app.graphql2.RecipeFragment
import app.graphql2.TvFragment
import kotlinx.parcelize.Parcelize
import app.ui.screen.AppHelpers

// Common model built from several different GraphQL fragments.
@Parcelize
data class CarouselNodeResponse(
    val id: String = "",
    val typename: String = "",
    val title: String = "",
    val subtitle: String = "",
    val author: String? = null,
    val thumbnailUrl: String = "",
    val accessibilityLabel: String = "",
    val badge: String = "",
    val youTubeLink: String = ""
) : Parcelable {
    /**
     * Each overload maps one fragment type. A null fragment gives empty strings and a null author,
     * and badge is never set here.
     */
    companion object {
        /**
         * Subtitle uses only the first entry of d, so an empty list gives "".
         */
        fun fromGqlFragment(node: TvFragment?) = CarouselNodeResponse(
            id = node?.b ?: "",
            typename = node?.a ?: "",
            title = node?.c ?: "",
            subtitle = node?.d?.getOrNull(0) ?: "",
            author = node?.f?.b?.f?.b?.c,
            thumbnailUrl = node?.e ?: "",
            accessibilityLabel = "",
            youTubeLink = node?.g?.b?.a ?: ""
        )

        /**
         * Subtitle example: f = 20 and g = 10 format 30, while f = null with g = 15 formats 0.
         * Thumbnail and label come from the first entry of g only.
         */
        fun fromGqlFragment(recipe: RecipeFragment?) = CarouselNodeResponse(
            id = recipe?.c ?: "",
            typename = recipe?.a ?: "",
            title = recipe?.f?.b?.a ?: "",
            // Total time is only counted when the first time value is present
            subtitle = AppHelpers.formatDuration(
                x1_2.q(),
                recipe?.f?.b?.let { times -> times.f?.let { it + (times.g ?: 0) } } ?: 0
            ),
            author = recipe?.h?.b?.c,
            thumbnailUrl = recipe?.g?.firstOrNull()?.b?.d ?: "",
            accessibilityLabel = recipe?.g?.firstOrNull()?.b?.g ?: ""
        )

        /**
         * Subtitle and author keep their defaults for this type.
         */
        fun fromGqlFragment(learningContentBasicFragment: LearningContentBasicFragment?) =
            CarouselNodeResponse(
                id = learningContentBasicFragment?.b ?: "",
                typename = learningContentBasicFragment?.a ?: "",
                title = learningContentBasicFragment?.c ?: "",
                thumbnailUrl = learningContentBasicFragment?.g?.firstOrNull()?.a?.b?.d ?: "",
                accessibilityLabel = learningContentBasicFragment?.g?.firstOrNull()?.a?.b?.g ?: ""
            )

        /**
         * The plural string is used only for counts above 1, so 0 and 1 take the single form. A
         * null fragment formats 0.
         */
        fun fromGqlFragment(earnedBadge: RecipeAuthorFragment?) = CarouselNodeResponse(
            id = earnedBadge?.b ?: "",
            typename = earnedBadge?.a ?: "",
            title = earnedBadge?.c ?: "",
            subtitle = String.format(
                x1_2.q().getString(
                    if ((earnedBadge?.f ?: 0) > 1) R.string.recipe_count_plural else R.string.recipe_count_single),
                earnedBadge?.f ?: 0
            ),
            thumbnailUrl = earnedBadge?.e?.b?.e ?: "",
            accessibilityLabel = earnedBadge?.e?.b?.b ?: ""
        )
    }
}
