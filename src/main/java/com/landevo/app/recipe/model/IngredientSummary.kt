/*
 * Converts recipe-step ingredient nodes into parcelable display rows carrying imperial and metric
 * amount strings.
 */
package com.landevo.app.recipe.model

import android.os.Parcelable
import com.garrerix.fragment.RecipeStepFragment
import kotlinx.parcelize.Parcelize

@Parcelize
data class IngredientSummary(
    val title: String = "",
    val imperialAmount: String = "",
    val metricAmount: String = "",
    val isHeader: Boolean = false
) : Parcelable {

    companion object {
        /**
         * A null list gives an empty list; null nodes or fields become rows with an empty title
         * and blank amounts, keeping one row per node.
         */
        fun fromIngredientList(ingredientNodes: List<RecipeStepFragment.Ingredient?>?): List<IngredientSummary> =
            ingredientNodes?.map {
                val ingredientsFragment = it?.fragments?.recipeIngredientsFragment

                // Value and unit join with one space, so "2" and "cups" give "2 cups", and both
                // missing give " ".
                val imperialAmount =
                    "${ingredientsFragment?.imperial?.measurementDisplay ?: ""} ${
                        ingredientsFragment?.imperial?.unitOfMeasure ?: ""
                    }"
                val metricAmount =
                    "${ingredientsFragment?.metric?.measurementDisplay ?: ""} ${
                        ingredientsFragment?.metric?.unitOfMeasure ?: ""
                    }"

                // Converted rows are never headers.
                IngredientSummary(
                    ingredientsFragment?.ingredient?.name ?: "",
                    imperialAmount,
                    metricAmount,
                    false
                )
            } ?: emptyList()
    }

}
