/*
 * Holds immutable state for the recipe details screen, defaulting to no recipe, US units, no
 * loading or error, a scroll at the top and no web fallback.
 */
package com.landevo.app.recipe.model

import com.landevo.app.recipe.enums.SystemOfMeasure as MeasurementUnit
import app.markdown.UiState

data class RecipeDetailsUiState(
    val recipe: com.landevo.app.network.graphql.model.recipe.Recipe? = null,
    val currentServingSize: Int? = null,
    val currentMeasurement: MeasurementUnit = MeasurementUnit.US,
    override val isLoading: Boolean = false,
    override val isError: Boolean = false,
    val error: String? = null,
    val scrollPosition: Int = 0,
    val scrollOffset: Int = 0,
    override val shouldShowGrillPadding: Boolean = false,
    val shouldFallbackToWeb: Boolean = false,
    val fallbackUrl: String? = null
) : UiState {

    /**
     * Lets code that only holds the UiState type change the grill padding flag while the
     * data-class copy keeps every other field unchanged.
     */
    override fun copyWithGrillPadding(shouldShowGrillPadding: Boolean): UiState {
        return copy(shouldShowGrillPadding = shouldShowGrillPadding)
    }
}
