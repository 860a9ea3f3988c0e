/*
 * Holds one indicator's caption text, drawable resource id and icon description string.
 */
package com.landevo.app.recipe.steps

data class RecipeStepIndicatorData(
    val description: String,
    val iconResource: Int,
    val iconDescription: String
)
