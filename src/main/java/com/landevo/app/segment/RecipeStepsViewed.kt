/*
 * Holds an event payload of three optional JSON objects, serialized under snake_case keys.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every property defaults to null, so any key may be absent when decoding.
 */
@Serializable
data class RecipeStepsViewed(
    @SerialName("recipe_id") val recipeID: JsonObject? = null,

    @SerialName("recipe_name") val recipeName: JsonObject? = null,

    @SerialName("recipe_url") val recipeURL: JsonObject? = null,
)
