/*
 * Holds the recipe steps screen state as an immutable value. Its defaults describe an idle screen
 * with an empty Recipe and US measurement, and every change is made by copying rather than
 * mutating.
 */
package com.landevo.app.recipe.model

import app.markdown.UiState
import com.landevo.app.network.graphql.model.recipe.Recipe
import com.landevo.app.recipe.enums.SystemOfMeasure as MeasurementUnit

data class RecipeStepsUiState(
    val recipe: Recipe = Recipe(),
    override val isLoading: Boolean = false,
    override val isError: Boolean = false,
    val error: String? = null,
    val showMakeNowButton: Boolean = false,
    val showPreHeatDialog: Boolean = false,
    val navigateToGrillSelection: Boolean = false,
    val selectedGrillId: String? = null,
    val navigateToGrillControl: String? = null,
    val preHeatTemperature: String? = null,
    val measurement: MeasurementUnit = MeasurementUnit.US,
    override val shouldShowGrillPadding: Boolean = false,
    val showTemperatureDialog: Boolean = false,
    val grillName: String? = null,
    val showGrillDialog: Boolean = false,
) : UiState {
    /**
     * Uses the data class copy, so only the padding flag changes and every other field, including
     * loading and error, is kept.
     */
    override fun copyWithGrillPadding(shouldShowGrillPadding: Boolean): UiState {
        return this.copy(shouldShowGrillPadding = shouldShowGrillPadding)
    }
}
