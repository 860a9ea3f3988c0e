/*
 * Converts several generated GraphQL result shapes, plus search results, into one mutable Recipe
 * model that Android can pass between components as a Parcelable. Each companion overload takes a
 * nullable fragment and falls back to empty strings, empty lists, default sub-objects, or true for
 * the slider flag, so it never fails on missing data. List-level fragments fill only the summary
 * fields, while full recipe fragments also fill steps, ratings with reviews, slug and serving
 * sizes. The batch helpers drop null entries and pass each remaining one to a single-fragment
 * overload. writeToParcel and Creator.createFromParcel share one fixed field order, and that order
 * is the only contract between them.
 */
package com.landevo.app.network.graphql.model.recipe

import kotlinx.parcelize.parcelableCreator
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.landevo.app.network.graphql.model.Asset
import com.landevo.app.network.graphql.model.Author
import com.landevo.app.network.graphql.model.Avatar
import app.graphql2.RecipeFragment
import app.graphql2.RecipeListFragment
import app.graphql.ListRecipeListItemsQuery
import app.graphql.ListTopRecipeListItemsQuery
import app.graphql.ScreenQuery
import com.landevo.app.content_search.model.SearchResult

/**
 * Every constructor parameter has a default, so Recipe() yields an empty recipe and the mappers
 * can pass only the fields their fragment carries.
 */
class Recipe(
    var id: String = "",
    var deliveryKey: String = "",
    var grillCommand: String = "",
    var metaSection: RecipeMetaSection = RecipeMetaSection(),
    var assets: List<Asset> = emptyList(),
    var author: Author = Author(),
    var beforeYouCook: BeforeYouCook = BeforeYouCook(),
    var steps: List<RecipeStep> = emptyList(),
    var youtubeVideo: Video = Video(),
    var ratingsAndReviews: RatingsAndReviews = RatingsAndReviews(),
    var slugId: String = "",
    var ingredientGroups: List<IngredientSummary> = emptyList(),
    var disableServingSizeSlider: Boolean = true,
    var servingSizes: List<Int> = emptyList(),
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recipe> = Creator()

        /**
         * Builds a summary-only recipe: grillCommand is set to empty, and beforeYouCook, steps,
         * slugId, ingredientGroups and servingSizes keep their defaults, so
         * disableServingSizeSlider stays true. A null result gives a Recipe whose id and
         * deliveryKey are empty.
         */
        fun fromGraphQlFragment(result: RecipeListFragment?): Recipe {
            val id = result?.id.orEmpty()
            val deliveryKey = result?._meta?.metaFragment?.name.orEmpty()
            val metaSection =
                RecipeMetaSection.fromGraphQlFragment(result?.recipeMetaSection?.recipeMetaFragment)
            val assets =
                result?.assets?.filterNotNull()?.map { asset ->
                    Asset.fromGqlFragment(
                        asset.assetsFragment
                    )
                } ?: emptyList()
            // When the author is absent, the default Author() is kept unchanged rather than null.
            val author = Author().apply {
                result?.author?.let {
                    this.id = it.recipeAuthorFragment.id
                    name = it.recipeAuthorFragment.name.orEmpty()
                    recipeCount = it.recipeAuthorFragment.recipeCount ?: 0
                    avatar = Avatar.fromGqlFragment(it.recipeAuthorFragment.avatar?.avatarFragment)
                }
            }

            val youtubeVideo = Video.fromGqlFragment(result?.youtubeLink?.videoFragment)
            // Only the rating summary is carried here, so the review list in RatingsAndReviews
            // keeps its constructor default.
            val ratingAndReviews =
                RatingsAndReviews(RatingSummary.fromGraphQlFragment(result?.ratingSummary))

            return Recipe(
                id,
                deliveryKey,
                "",
                metaSection,
                assets,
                author,
                youtubeVideo = youtubeVideo,
                ratingsAndReviews = ratingAndReviews
            )
        }

        /**
         * Full mapping of a single recipe, used by fromScreenQuery.
         */
        fun fromGraphQlFragment(data: RecipeFragment?): Recipe {
            val id = data?.id.orEmpty()
            val deliveryKey = data?._meta?.metaFragment?.name.orEmpty()
            val grillCommand = data?.grillCommand.orEmpty()
            val metaSection =
                RecipeMetaSection.fromGraphQlFragment(data?.recipeMetaSection?.recipeMetaFragment)
            val assets =
                data?.assets?.filterNotNull()?.map { asset ->
                    Asset.fromGqlFragment(
                        asset.assetsFragment
                    )
                } ?: emptyList()
            val author = Author().apply {
                data?.author?.let {
                    this.id = it.recipeAuthorFragment.id
                    name = it.recipeAuthorFragment.name.orEmpty()
                    recipeCount = it.recipeAuthorFragment.recipeCount ?: 0
                    avatar = Avatar.fromGqlFragment(it.recipeAuthorFragment.avatar?.avatarFragment)
                }
            }
            // The raw nullable section is handed on, and BeforeYouCook.fromGraphQlFragment decides
            // what a missing section becomes.
            val beforeYouCook = BeforeYouCook.fromGraphQlFragment(data?.beforeYouGetStarted)
            val steps = RecipeStep.fromGraphQlRecipeFragment(data?.steps as List<app.graphql2.Step?>?)
            val youtubeVideo = Video.fromGqlFragment(data?.youtubeLink?.videoFragment)
            // Unlike the list mapping, this reads the whole ratings section, reviews included,
            // through its own mapper.
            val ratingAndReviews = RatingsAndReviews.fromGraphQlFragment(data?.ratingsAndReviews)
            val slugId = data?.recipeMigrationSection?.slugId.orEmpty()
            val ingredients = IngredientSummary
                .fromIngredientSummaryFragment(
                    data?.ingredientSummary?.ingredientSummaryFragment
                )
            // A missing flag counts as disabled, so the slider is only enabled when the server
            // explicitly sends false.
            val disableServingSizeSlider = data?.disableServingSizeSlider ?: true
            // Entries that are null or have no people count are skipped, so a server list of 2,
            // null, 4 becomes [2, 4].
            val servingSizes: MutableList<Int> = mutableListOf()
            data?.servingSizes?.forEach { servingSize ->
                (servingSize as app.graphql2.PeopleCount?)?.people?.let { servingSizes.add(it) }
            }

            return Recipe(
                id,
                deliveryKey,
                grillCommand,
                metaSection,
                assets,
                author,
                beforeYouCook,
                steps,
                youtubeVideo,
                ratingAndReviews,
                slugId,
                ingredients,
                disableServingSizeSlider,
                servingSizes,
            )
        }

        /** The same mapping for the Apollo 2 (com.garrerix) list fragment. */
        fun fromGraphQlFragment(result: com.garrerix.fragment.RecipeListFragment?): Recipe {
            // The author is filled field by field, and a null fragment leaves the default
            // Author().
            val authorFragment = result?.author?.fragments?.recipeAuthorFragment
            val author = Author().apply {
                authorFragment?.let {
                    this.id = it.id
                    name = it.name.orEmpty()
                    recipeCount = it.recipeCount ?: 0
                    avatar = Avatar.fromGqlFragment(it.avatar?.fragments?.avatarFragment)
                }
            }
            // The average is converted to Float, and a missing summary gives a rating of 0f from 0
            // ratings.
            val summary = result?.ratingSummary?.fragments?.ratingSummaryFragment
            return Recipe(
                result?.id.orEmpty(),
                result?._meta?.fragments?.metadataFragment?.name.orEmpty(),
                "",
                RecipeMetaSection.fromGraphQlFragment(result?.recipeMetaSection?.fragments?.metaSectionFragment),
                result?.assets?.filterNotNull()?.map { Asset.fromGqlFragment(it.fragments.assetFragment) } ?: emptyList(),
                author,
                youtubeVideo = Video.fromGqlFragment(result?.youtubeLink?.fragments?.videoFragment),
                ratingsAndReviews = RatingsAndReviews(RatingSummary(summary?.average?.toFloat() ?: 0f, summary?.count ?: 0))
            )
        }

        /** The same mapping for the Apollo 2 (com.garrerix) recipe fragment (no before-you-cook or ingredient summary in it). */
        fun fromGraphQlFragment(data: com.garrerix.fragment.RecipeFragment?): Recipe {
            // Null reviews are filtered out before mapping, and a missing ratings section gives a
            // summary built from null and an empty review list.
            val ratings = data?.ratingsAndReviews?.fragments?.ratingsAndReviewsFragment
            return Recipe(
                data?.id.orEmpty(),
                data?._meta?.fragments?.metadataFragment?.name.orEmpty(),
                data?.grillCommand.orEmpty(),
                RecipeMetaSection.fromGraphQlFragment(data?.recipeMetaSection?.fragments?.metaSectionFragment),
                data?.assets?.filterNotNull()?.map { Asset.fromGqlFragment(it.fragments.assetFragment) } ?: emptyList(),
                Author.fromGqlFragment(data?.author?.fragments?.recipeAuthorFragment),
                steps = data?.steps?.filterNotNull()?.map { RecipeStep.fromGraphQlFragment(it.fragments.stepFragment) } ?: emptyList(),
                youtubeVideo = Video.fromGqlFragment(data?.youtubeLink?.fragments?.videoFragment),
                ratingsAndReviews = RatingsAndReviews(RatingSummary.fromGraphQlFragment(ratings?.ratingSummary?.fragments?.ratingSummaryFragment),
                    ratings?.reviews?.filterNotNull()?.map { Rating.fromGraphQlFragment(it.fragments.ratingFragment) } ?: emptyList()),
                slugId = data?.recipeMigrationSection?.slugId.orEmpty(),
                disableServingSizeSlider = data?.disableServingSizeSlider ?: true,
                servingSizes = data?.servingSizes?.mapNotNull { it?.fragments?.servingSizesFragment?.people } ?: emptyList(),
            )
        }

        /**
         * Each non-null meal-plan entry goes through the full recipe-fragment overload.
         */
        fun fromGraphQlMealPlanFragment(recipes: List<com.garrerix.fragment.MealPlanFragment.MealPlanRecipe?>?): List<Recipe> =
            recipes?.filterNotNull()?.map { fromGraphQlFragment(it.fragments.recipeFragment) } ?: emptyList()

        /**
         * Each non-null entry goes through the list-fragment overload, so these recipes carry
         * summary fields only.
         */
        fun fromGraphQlMealPlanListFragment(recipes: List<com.garrerix.fragment.MealPlanListFragment.MealPlanRecipe?>?): List<Recipe> =
            recipes?.filterNotNull()?.map { fromGraphQlFragment(it.fragments.recipeListFragment) } ?: emptyList()

        /**
         * This overload and the next both take a List, and erasure would give them the same JVM
         * signature, so this one needs a distinct JVM name.
         */
        @JvmName("fromGarrerixHits")
        fun fromGraphQlFragment(hits: List<com.garrerix.ListRecipeListItemsQuery.Hit?>?) =
            hits?.filterNotNull()?.map { fromGraphQlFragment(it.fragments.recipeListFragment) } ?: emptyList()

        fun fromGraphQlFragment(listRecipeListItems: List<ListRecipeListItemsQuery.Hit?>?) =
            listRecipeListItems?.filterNotNull()?.map { recipe ->
                fromGraphQlFragment(recipe.recipeListFragment)
            } ?: emptyList()

        /**
         * A hit whose nested recipe is missing is not dropped. Its null fragment still maps to a
         * Recipe with an empty id.
         */
        fun fromGraphQlTopFragment(listTopRecipeListItems: List<ListTopRecipeListItemsQuery.Hit?>?) =
            listTopRecipeListItems?.filterNotNull()?.map { recipe ->
                fromGraphQlFragment(
                    recipe.recipe?.recipeListFragment
                )
            } ?: emptyList()

        /**
         * Returns null when the screen is null, is not a recipe screen, or carries no recipe
         * fragment. Otherwise it returns the full mapping.
         */
        fun fromScreenQuery(data: ScreenQuery.Screen?): Recipe? {
            return with(data) {
                this?.onRecipe?.recipeFragment
            }?.let {
                fromGraphQlFragment(it)
            }
        }

        /**
         * Fills only id, title and a single asset made from the image URI string. Every other
         * field keeps its default.
         */
        fun fromSearchResult(result: SearchResult) =
            Recipe(id = result.id, metaSection = RecipeMetaSection(result.title),
                assets = listOf(
                    Asset(
                        url = result.imageUri.toString()
                    )
                ))
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and any change to one side must
     * be mirrored in the other. The readString()!! calls throw if the parcel holds null at that
     * position.
     */
    class Creator : Parcelable.Creator<Recipe> {
        override fun createFromParcel(parcel: Parcel): Recipe =
            Recipe(
                id = parcel.readString()!!,
                deliveryKey = parcel.readString()!!,
                grillCommand = parcel.readString()!!,
                metaSection = RecipeMetaSection.CREATOR.createFromParcel(parcel),
                assets = List(parcel.readInt()) {
                    // List(n) runs its lambda n times in index order, so each call consumes the
                    // next asset written to the parcel.
                    Asset.CREATOR.createFromParcel(parcel)
                },
                author = Author.CREATOR.createFromParcel(parcel),
                beforeYouCook = parcelableCreator<BeforeYouCook>().createFromParcel(parcel),
                steps = List(parcel.readInt()) {
                    RecipeStep.CREATOR.createFromParcel(parcel)
                },
                youtubeVideo = Video.CREATOR.createFromParcel(parcel),
                ratingsAndReviews = parcelableCreator<RatingsAndReviews>().createFromParcel(parcel),
                slugId = parcel.readString()!!,
                ingredientGroups = List(parcel.readInt()) {
                    // IngredientSummary and the other types read through parcelableCreator are
                    // looked up via that helper, not through a CREATOR field referenced in this
                    // file.
                    parcelableCreator<IngredientSummary>().createFromParcel(parcel)
                },
                disableServingSizeSlider = parcel.readInt() != 0,
                servingSizes = List(parcel.readInt()) {
                    parcel.readInt()
                }
            )

        /**
         * Gives the platform an all-null array of the requested size to fill.
         */
        override fun newArray(size: Int): Array<Recipe?> = arrayOfNulls(size)
    }

    /**
     * Uses the meta section's minimum serving size as the starting value.
     */
    val defaultServingSize
        get() = metaSection.servingSizeMin

    /**
     * Falls back to Uri.EMPTY when there are no assets or the first asset has no uri.
     */
    val imageUri: Uri
        get() = assets.firstOrNull()?.uri ?: Uri.EMPTY
    val title
        get() = metaSection.title
    val url: String
        get() = if (deliveryKey.isNullOrBlank())
            "https://www.vendor.example/recipes"
        else
            "https://www.vendor.example/$deliveryKey"

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    // Each list is written as its size followed by its elements.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Strings are written first, and each must be non-null text for the !! reads in Creator to
        // succeed.
        dest.writeString(id)
        dest.writeString(deliveryKey)
        dest.writeString(grillCommand)
        // Nested objects write their fields inline without a class header, so the reader must call
        // each type's creator directly, in this same position.
        metaSection.writeToParcel(dest, flags)
        // With 2 assets, the count 2 is written and then both assets, and Creator reads them back
        // with List(2).
        dest.writeInt(assets.size)
        assets.forEach {
            it.writeToParcel(dest, flags)
        }
        author.writeToParcel(dest, flags)
        beforeYouCook.writeToParcel(dest, flags)
        dest.writeInt(steps.size)
        steps.forEach {
            it.writeToParcel(dest, flags)
        }
        youtubeVideo.writeToParcel(dest, flags)
        ratingsAndReviews.writeToParcel(dest, flags)
        dest.writeString(slugId)
        dest.writeInt(ingredientGroups.size)
        ingredientGroups.forEach {
            it.writeToParcel(dest, flags)
        }
        // The flag is written as 1 for true and 0 for false.
        dest.writeInt(
            if (disableServingSizeSlider) 1 else 0
        )
        // Serving sizes [2, 4] are written as the three ints 2, 2, 4.
        dest.writeInt(servingSizes.size)
        servingSizes.forEach {
            dest.writeInt(it)
        }

    }
}
