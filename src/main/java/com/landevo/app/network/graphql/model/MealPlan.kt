/*
 * Meal plan model that is built from two GraphQL fragment types and passed between Android
 * components as a Parcelable. The two fromGraphQlFragment overloads map the detailed fragment and
 * the list fragment into this one class, and each leaves the fields its fragment lacks at their
 * defaults. writeToParcel and CREATOR must use exactly the same field order: the id string, then
 * count-prefixed lists and nested parcelables, then two ints.
 */
package com.landevo.app.network.graphql.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.garrerix.fragment.MealPlanFragment
import com.garrerix.fragment.MealPlanListFragment
import com.landevo.app.network.graphql.model.recipe.Rating
import com.landevo.app.network.graphql.model.recipe.RatingSummary
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.network.graphql.model.recipe.RecipeStep

class MealPlan(
    var id: String = "",
    var assets: List<Asset> = emptyList(),
    var author: Author = Author(),
    var steps: List<RecipeStep> = emptyList(),
    var ratingSummary: RatingSummary = RatingSummary(),
    var ratings: List<Rating> = emptyList(),
    var recipes: List<Recipe> = emptyList(),
    var saveCount: Int = 0,
    var recipeCount: Int = 0,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MealPlan> = object : Parcelable.Creator<MealPlan> {
            override fun createFromParcel(parcel: Parcel) = MealPlan(
                id = parcel.readString()!!,
                assets = mutableListOf<Asset>().apply {
                    // Each list is read as a size followed by that many items, which mirrors
                    // writeInt(size) plus forEach in writeToParcel; two assets, for example, are
                    // stored as 2, asset, asset.
                    repeat(parcel.readInt()) { add(Asset.CREATOR.createFromParcel(parcel)) }
                },
                author = Author.CREATOR.createFromParcel(parcel),
                steps = mutableListOf<RecipeStep>().apply {
                    repeat(parcel.readInt()) { add(RecipeStep.CREATOR.createFromParcel(parcel)) }
                },
                ratingSummary = parcelableCreator<RatingSummary>().createFromParcel(parcel),
                ratings = mutableListOf<Rating>().apply {
                    repeat(parcel.readInt()) { add(parcelableCreator<Rating>().createFromParcel(parcel)) }
                },
                recipes = mutableListOf<Recipe>().apply {
                    repeat(parcel.readInt()) { add(Recipe.CREATOR.createFromParcel(parcel)) }
                },
                saveCount = parcel.readInt(),
                recipeCount = parcel.readInt(),
            )

            override fun newArray(i: Int) = arrayOfNulls<MealPlan>(i)
        }

        /**
         * Maps the detailed fragment. A null entity gives a plan with an empty id and default
         * fields. recipeCount is not mapped here and stays 0, even though recipes is filled.
         */
        fun fromGraphQlFragment(entity: MealPlanFragment?): MealPlan {
            return MealPlan(
                id = entity?.id.orEmpty(),
                assets = Asset.fromGqlMealPlanFragment(entity?.assets),
                author = Author.fromGqlFragment(entity?.author?.fragments?.recipeAuthorFragment),
                steps = RecipeStep.fromGraphQlMealPlanFragment(entity?.steps),
                ratingSummary = RatingSummary.fromGraphQlFragment(entity?.ratingSummary),
                ratings = Rating.fromGraphQlMealPlanFragment(entity?.ratings),
                recipes = Recipe.fromGraphQlMealPlanFragment(entity?.mealPlanRecipes),
                saveCount = entity?.saveCount ?: 0,
            )
        }

        /**
         * Maps the list fragment, which has no steps or ratings, so those two lists stay empty;
         * recipeCount is taken from the server.
         */
        fun fromGraphQlFragment(entity: MealPlanListFragment?): MealPlan {
            return MealPlan(
                id = entity?.id.orEmpty(),
                assets = Asset.fromGqlMealPlanListFragment(entity?.assets),
                author = Author.fromGqlFragment(entity?.author?.fragments?.recipeAuthorFragment),
                ratingSummary = RatingSummary.fromGraphQlFragment(entity?.ratingSummary),
                recipes = Recipe.fromGraphQlMealPlanListFragment(entity?.mealPlanRecipes),
                saveCount = entity?.saveCount ?: 0,
                recipeCount = entity?.recipeCount ?: 0,
            )
        }
    }

    override fun describeContents() = 0

    /**
     * Any field added here must be read at the same position in createFromParcel, or every value
     * after it will be misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(assets.size)
        assets.forEach { it.writeToParcel(parcel, flags) }
        author.writeToParcel(parcel, flags)
        parcel.writeInt(steps.size)
        steps.forEach { it.writeToParcel(parcel, flags) }
        ratingSummary.writeToParcel(parcel, flags)
        parcel.writeInt(ratings.size)
        ratings.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(recipes.size)
        recipes.forEach { it.writeToParcel(parcel, flags) }
        // The two counts come last, after every variable-length list.
        parcel.writeInt(saveCount)
        parcel.writeInt(recipeCount)
    }
}
