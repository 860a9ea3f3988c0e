/*
 * Immutable state for a recipe's ingredient screen, covering the recipe, its ingredients, serving
 * sizes and measurement system, plus the UiState flags. Changes are made by producing new
 * instances with copy.
 */
package com.landevo.app.recipe.model

import com.landevo.app.recipe.enums.SystemOfMeasure as MeasurementUnit
import app.markdown.UiState
import com.landevo.app.network.graphql.model.recipe.IngredientSummary
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.network.graphql.model.recipe.RecipeServingSize

/**
 * Defaults give an idle, empty state with one serving, US units and no metaSections.
 */
data class RecipeIngredientsUiState(
    val recipe: Recipe = Recipe(),
    val ingredients: List<IngredientSummary> = emptyList(),
    val servingSizeData: List<RecipeServingSize> = emptyList(),
    val servingSizeList: List<Int> = emptyList(),
    val currentServingSize: Int = 1,
    val defaultServingSize: Int = 1,
    val disableServingSizeSlider: Boolean = false,
    val currentMeasurement: MeasurementUnit = MeasurementUnit.US,
    override val isLoading: Boolean = false,
    override val isError: Boolean = false,
    val error: String? = null,
    override val shouldShowGrillPadding: Boolean = false,
    /** The ingredients as last applied for a serving size (applyServingSize); null until one is applied. */
    val metaSections: List<IngredientSummary>? = null
) : UiState {
    /**
     * Lets callers that hold only a UiState change the padding flag while all other fields stay as
     * they were.
     */
    override fun copyWithGrillPadding(shouldShowGrillNavPadding: Boolean): UiState =
        copy(shouldShowGrillPadding = shouldShowGrillNavPadding)
}
