/*
 * Represents one serving-size variant of a recipe: a people count, a flat list of ingredient rows
 * and the steps. The list-level function builds these from GraphQL query results, turning each
 * ingredient group into a header row followed by that group's ingredients. writeToParcel and
 * CREATOR move the object across an Android Parcel, and each must follow the same field order as
 * the other.
 */
package com.landevo.app.recipe.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.garrerix.RecipeServingSizeDetailsQuery
import com.garrerix.fragment.RecipeIngredientsFragment

data class RecipeServingSize(
    val people: Int = 0,
    val ingredientSummaryList: List<IngredientSummary> = emptyList(),
    val steps: List<RecipeStepData> = emptyList()
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecipeServingSize> {
            override fun createFromParcel(parcel: Parcel): RecipeServingSize {
                val people = parcel.readInt()
                // The count written before the items tells the loop how many IngredientSummary
                // records to read; a wrong count misaligns every read after it.
                val ingredientSummaryListSize = parcel.readInt()
                val ingredientSummaryList = ArrayList<IngredientSummary>(ingredientSummaryListSize)
                for (i in 0 until ingredientSummaryListSize) {
                    ingredientSummaryList.add(parcelableCreator<IngredientSummary>().createFromParcel(parcel))
                }
                val stepsSize = parcel.readInt()
                val steps = ArrayList<RecipeStepData>(stepsSize)
                for (i in 0 until stepsSize) {
                    // Steps come after all ingredient rows, matching the order in writeToParcel.
                    steps.add(RecipeStepData.CREATOR.createFromParcel(parcel))
                }
                return RecipeServingSize(people, ingredientSummaryList, steps)
            }

            override fun newArray(size: Int): Array<RecipeServingSize?> = arrayOfNulls(size)
        }

        fun fromGraphQlRecipeServingSizeDetailsQuery(list: List<RecipeServingSizeDetailsQuery.ServingSize>): List<RecipeServingSize> {
            return list.map {
                // A missing people value becomes 0 and a null steps list becomes empty, but a null
                // step entry is still passed on as a null fragment to
                // RecipeStepData.fromRecipeStepFragment.
                RecipeServingSize(
                    people = it.people ?: 0,
                    ingredientSummaryList = getIngredientSummaryList(it.ingredientSummary),
                    steps = (it.steps ?: listOf()).map { step -> RecipeStepData.fromRecipeStepFragment(step?.fragments?.recipeStepFragment) }
                )
            }
        }

        private fun getIngredientSummaryList(ingredientSummaryData: RecipeServingSizeDetailsQuery.IngredientSummary?): ArrayList<IngredientSummary> {
            val ingredientSummaryList = ArrayList<IngredientSummary>()
            // Each group, even a null one, adds a header row with empty amounts before its
            // ingredients; for example, groups A:[x, y] and B:[z] give [A, x, y, B, z]. A null
            // summary or null groups gives an empty list.
            ingredientSummaryData?.groups?.forEach {
                ingredientSummaryList.add(
                    IngredientSummary(
                        title = it?.groupName ?: "",
                        imperialAmount = "",
                        metricAmount = "",
                        isHeader = true
                    )
                )
                // Ingredients without a recipeIngredientsFragment are skipped, not added as blank
                // rows.
                it?.ingredients?.forEach { ingredient ->
                    ingredient?.fragments?.recipeIngredientsFragment?.let { fragment ->
                        ingredientSummaryList.add(extractSummaryFromIngredientFragment(fragment))
                    }
                }
            }
            return ingredientSummaryList
        }

        private fun extractSummaryFromIngredientFragment(ingredientFragment: RecipeIngredientsFragment): IngredientSummary {
            // Get amount formatted with unit populated
            // using the fragment from the recipe ingredients in GraphQL
            val imperial = "${ingredientFragment.imperial?.measurementDisplay ?: ""} ${ingredientFragment.imperial?.unitOfMeasure ?: ""}"
            // The display value and unit are joined with a space, such as "2" and "cups" giving "2
            // cups". When both are missing, the result is a single space, not an empty string.
            val metric = "${ingredientFragment.metric?.measurementDisplay ?: ""} ${ingredientFragment.metric?.unitOfMeasure ?: ""}"

            return IngredientSummary(
                title = ingredientFragment.ingredient?.name ?: "",
                imperialAmount = imperial,
                metricAmount = metric,
                isHeader = false
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // This write order must match the read order in CREATOR.createFromParcel.
        out.writeInt(people)
        out.writeInt(ingredientSummaryList.size)
        ingredientSummaryList.forEach { ingredientSummary ->
            ingredientSummary.writeToParcel(out, flags)
        }
        out.writeInt(steps.size)
        steps.forEach { step ->
            step.writeToParcel(out, flags)
        }
    }
}
