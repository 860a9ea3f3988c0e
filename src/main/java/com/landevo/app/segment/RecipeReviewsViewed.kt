/*
 * Describes a serializable payload whose four optional JSON-object fields map to snake_case keys
 * such as recipe_id; any absent key decodes to null.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class RecipeReviewsViewed(
    @SerialName(value = "recipe_id")
    val recipeID: JsonObject? = null,
    @SerialName(value = "recipe_my_notes_count")
    val recipeMyNotesCount: JsonObject? = null,
    @SerialName(value = "recipe_name")
    val recipeName: JsonObject? = null,
    @SerialName(value = "recipe_url")
    val recipeURL: JsonObject? = null)
