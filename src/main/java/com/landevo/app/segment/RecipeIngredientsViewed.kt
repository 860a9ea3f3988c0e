/*
 * Carries recipe details for an ingredients-viewed payload, each field an optional raw JSON object
 * under its snake_case key.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Any key missing from decoded input falls back to its null default.
 */
@Serializable
data class RecipeIngredientsViewed(
    @SerialName("recipe_id") val recipeID: JsonObject? = null,
    @SerialName("recipe_measurement_units") val recipeMeasurementUnits: JsonObject? = null,
    @SerialName("recipe_name") val recipeName: JsonObject? = null,
    @SerialName("recipe_serving_size") val recipeServingSize: JsonObject? = null,
    @SerialName("recipe_url") val recipeURL: JsonObject? = null,
)
