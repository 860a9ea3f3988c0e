/*
 * Holds a recipe-viewed payload that kotlinx.serialization maps between snake_case JSON keys and
 * Kotlin properties, keeping each value as an unparsed JsonObject.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every property defaults to null, so decoding succeeds when keys are missing. A key whose value
 * is a bare string or number rather than a JSON object will fail to decode.
 */
@Serializable
data class RecipeViewed(
    @SerialName("pellet_recommendation") val pelletRecommendation: JsonObject? = null,
    @SerialName("recipe_author_id") val recipeAuthorID: JsonObject? = null,
    @SerialName("recipe_author_name") val recipeAuthorName: JsonObject? = null,
    @SerialName("recipe_cook_time") val recipeCookTime: JsonObject? = null,
    @SerialName("recipe_id") val recipeID: JsonObject? = null,
    @SerialName("recipe_image_url") val recipeImageURL: JsonObject? = null,
    @SerialName("recipe_measurement_units") val recipeMeasurementUnits: JsonObject? = null,
    @SerialName("recipe_name") val recipeName: JsonObject? = null,
    @SerialName("recipe_prep_time") val recipePrepTime: JsonObject? = null,
    @SerialName("recipe_serving_size") val recipeServingSize: JsonObject? = null,
    @SerialName("recipe_url") val recipeURL: JsonObject? = null
)
