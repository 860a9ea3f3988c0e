/*
 * Converts GraphQL fragment objects from two generated client packages into one flat, parcelable
 * carousel item, so that TV videos, recipes, learning content and recipe authors can be shown by
 * the same carousel code. Each overloaded factory takes a nullable fragment and falls back to an
 * empty string for every missing text field, so a null fragment yields an item holding only
 * defaults. The subtitle is derived differently per kind: the first category for TV, a labelled
 * total time for recipes, a singular or plural recipe count for authors, and nothing for learning
 * content.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcelable
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.R
import app.graphql2.LearningContentBasicFragment
import app.graphql2.RecipeAuthorFragment
import app.graphql2.RecipeFragment
import app.graphql2.TvFragment
import kotlinx.parcelize.Parcelize
import com.landevo.app.util.TimeUtils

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
     * The overload is chosen at compile time from the static type of the argument, so callers must
     * pass a typed fragment; a bare null literal would be ambiguous.
     */
    companion object {
        /**
         * The first category becomes the subtitle only if it is a String, so an element of any
         * other type or an empty list gives an empty subtitle. The author is read through the
         * recipe nested in the TV node and stays null if any link in that chain is missing.
         */
        fun fromGqlFragment(node: TvFragment?) = CarouselNodeResponse(
            id = node?.id ?: "",
            typename = node?.typename ?: "",
            title = node?.title ?: "",
            subtitle = node?.categories?.getOrNull(0) as? String ?: "",
            author = node?.garrerixTVRecipe?.recipeListFragment?.author?.recipeAuthorFragment?.name,
            thumbnailUrl = node?.thumbnailUrl ?: "",
            accessibilityLabel = "",
            youTubeLink = node?.video?.videoFragment?.contentUrl ?: ""
        )

        /**
         * Subtitle minutes are cookTime plus prepTime, with prepTime counted as 0 when absent. For
         * example, cook 20 and prep 10 give 30, and cook 20 with no prep gives 20. A missing
         * cookTime gives 0 whatever the prep is. The thumbnail and the accessibility label both
         * come from the first asset only.
         */
        fun fromGqlFragment(recipe: RecipeFragment?) = CarouselNodeResponse(
            id = recipe?.id ?: "",
            typename = recipe?.__typename ?: "",
            title = recipe?.recipeMetaSection?.recipeMetaFragment?.title ?: "",
            // Total time is only counted when the first time value is present
            subtitle = TimeUtils.getLabeledTimeFromMinutes(
                x1_2.q(),
                recipe?.recipeMetaSection?.recipeMetaFragment?.let { times -> times.cookTime?.let { it + (times.prepTime ?: 0) } } ?: 0
            ),
            author = recipe?.author?.recipeAuthorFragment?.name,
            thumbnailUrl = recipe?.assets?.firstOrNull()?.assetsFragment?.url ?: "",
            accessibilityLabel = recipe?.assets?.firstOrNull()?.assetsFragment?.accessibilityLabel ?: ""
        )

        /**
         * Subtitle, author and video link are not set here, so they keep their defaults. The id is
         * taken from learningContentId.
         */
        fun fromGqlFragment(learningContentBasicFragment: LearningContentBasicFragment?) =
            CarouselNodeResponse(
                id = learningContentBasicFragment?.learningContentId ?: "",
                typename = learningContentBasicFragment?.typename ?: "",
                title = learningContentBasicFragment?.title ?: "",
                thumbnailUrl = learningContentBasicFragment?.headerAsset?.firstOrNull()?.image?.assetsFragment?.url ?: "",
                accessibilityLabel = learningContentBasicFragment?.headerAsset?.firstOrNull()?.image?.assetsFragment?.accessibilityLabel ?: ""
            )

        /**
         * The plural string is used only for counts above 1. A count of 0 or a missing count uses
         * the singular string formatted with 0, while a count of 3 uses the plural string
         * formatted with 3. The avatar name also serves as the accessibility label.
         */
        fun fromGqlFragment(earnedBadge: RecipeAuthorFragment?) = CarouselNodeResponse(
            id = earnedBadge?.id ?: "",
            typename = earnedBadge?.typename ?: "",
            title = earnedBadge?.name ?: "",
            subtitle = String.format(
                x1_2.q().getString(
                    if ((earnedBadge?.recipeCount ?: 0) > 1) R.string.recipe_count_plural else R.string.recipe_count_single),
                earnedBadge?.recipeCount ?: 0
            ),
            thumbnailUrl = earnedBadge?.avatar?.avatarFragment?.url ?: "",
            accessibilityLabel = earnedBadge?.avatar?.avatarFragment?.name ?: ""
        )

        // The same mappings for the Apollo 2 (com.garrerix) fragments of the node carousel query.
        fun fromGqlFragment(node: com.garrerix.fragment.FragGarrerixTV?) = CarouselNodeResponse(
            id = node?.id ?: "",
            typename = node?.__typename ?: "",
            title = node?.title ?: "",
            subtitle = node?.categories?.getOrNull(0) ?: "",
            thumbnailUrl = node?.thumbnailUrl ?: "",
            youTubeLink = node?.youtubeLink?.contentUrl ?: ""
        )

        /**
         * Unlike the RecipeFragment overload, title and times are read straight from
         * recipeMetaSection and no author is set, so author stays null.
         */
        fun fromGqlFragment(recipe: com.garrerix.fragment.FragRecipe?) = CarouselNodeResponse(
            id = recipe?.id ?: "",
            typename = recipe?.__typename ?: "",
            title = recipe?.recipeMetaSection?.title ?: "",
            subtitle = TimeUtils.getLabeledTimeFromMinutes(
                x1_2.q(),
                recipe?.recipeMetaSection?.let { times -> times.cookTime?.let { it + (times.prepTime ?: 0) } } ?: 0
            ),
            thumbnailUrl = recipe?.assets?.firstOrNull()?.fragments?.assetsFragment?.url ?: "",
            accessibilityLabel = recipe?.assets?.firstOrNull()?.fragments?.assetsFragment?.accessibilityLabel ?: ""
        )

        /**
         * Maps the same fields as the LearningContentBasicFragment overload, but the id is read
         * from the fragment's id field.
         */
        fun fromGqlFragment(learningContent: com.garrerix.fragment.FragLearningContent?) = CarouselNodeResponse(
            id = learningContent?.id ?: "",
            typename = learningContent?.__typename ?: "",
            title = learningContent?.title ?: "",
            thumbnailUrl = learningContent?.headerAsset?.firstOrNull()?.image?.fragments?.assetsFragment?.url ?: "",
            accessibilityLabel = learningContent?.headerAsset?.firstOrNull()?.image?.fragments?.assetsFragment?.accessibilityLabel ?: ""
        )

        /**
         * Uses the same singular/plural rule as the RecipeAuthorFragment overload.
         */
        fun fromGqlFragment(author: com.garrerix.fragment.FragRecipeAuthor?) = CarouselNodeResponse(
            id = author?.id ?: "",
            typename = author?.__typename ?: "",
            title = author?.name ?: "",
            subtitle = String.format(
                x1_2.q().getString(
                    if ((author?.recipeCount ?: 0) > 1) R.string.recipe_count_plural else R.string.recipe_count_single),
                author?.recipeCount ?: 0
            ),
            thumbnailUrl = author?.avatar?.fragments?.avatarFragment?.url ?: "",
            accessibilityLabel = author?.avatar?.fragments?.avatarFragment?.name ?: ""
        )
    }
}
