/*
 * Represents one serving-size variant of a recipe: a people count, its ingredient summaries and
 * its steps. The companion factories build it from GraphQL data, and a missing fragment gives a
 * people count of 0. Instances cross Android component boundaries as Parcels. writeToParcel and
 * the Parcel constructor must use the same order: people, then ingredient count and items, then
 * step count and items.
 */
package com.landevo.app.network.graphql.model.recipe

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.graphql2.RecipeDetails
import app.graphql.RecipeServingSizeDetailsQuery

data class RecipeServingSize(
    val people: Int = 0,
    val ingredientSummaryList: List<IngredientSummary> = emptyList(),
    val steps: List<RecipeStep> = emptyList()
) : Parcelable {
    
    // Lists are read as a size followed by that many elements
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        List(parcel.readInt()) { parcelableCreator<IngredientSummary>().createFromParcel(parcel) },
        List(parcel.readInt()) { RecipeStep.CREATOR.createFromParcel(parcel) }
    )
    
    override fun describeContents(): Int = 0
    
    /**
     * Each list is written with its size first, so the reader knows how many elements to build.
     * For example, two ingredients and three steps write people, 2, two summaries, 3, three steps.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(people)
        writeInt(ingredientSummaryList.size)
        for (ingredientSummary in ingredientSummaryList) {
            ingredientSummary.writeToParcel(this, flags)
        }
        writeInt(steps.size)
        for (step in steps) {
            step.writeToParcel(this, flags)
        }
    }
    
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RecipeServingSize> = Creator()

        /**
         * A null fragment still gives an object, with people 0 and the steps list empty because
         * the step factory returns an empty list for null.
         */
        fun fromGraphQlFragment(fragment: RecipeDetails?): RecipeServingSize =
            RecipeServingSize(
                fragment?.people ?: 0,
                IngredientSummary.fromIngredientSummaryFragment(fragment?.ingredientSummary?.ingredientSummaryFragment),
                RecipeStep.fromGraphQlServingSizeFragment(fragment?.steps)
            )

        /**
         * A null list gives null. A null entry is not dropped; it maps to a RecipeServingSize
         * built from a null fragment, so the output always has as many entries as the input.
         */
        fun fromGraphQlFragment(fragment: List<RecipeServingSizeDetailsQuery.ServingSize?>?): List<RecipeServingSize>? = fragment?.map { fromGraphQlFragment(it?.servingSizesFragment) }
    }
    
    class Creator : Parcelable.Creator<RecipeServingSize> {
        /**
         * Delegates to the Parcel constructor, which reads fields in the order writeToParcel wrote
         * them.
         */
        override fun createFromParcel(parcel: Parcel): RecipeServingSize = parcel.run { RecipeServingSize(this) }
        override fun newArray(size: Int): Array<RecipeServingSize?> = arrayOfNulls(size)
    }
}
