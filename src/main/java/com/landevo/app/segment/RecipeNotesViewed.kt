/*
 * Holds a serializable event payload whose four optional fields map to snake_case JSON keys, each
 * holding a whole JSON object.
 */
package com.landevo.app.segment

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every field defaults to null, so JSON missing any of these keys still decodes.
 */
@Serializable
data class RecipeNotesViewed(

    @SerialName("recipe_id")
    val recipeID: JsonObject? = null,
    @SerialName("recipe_my_notes_count")
    val recipeMyNotesCount: JsonObject? = null,
    @SerialName("recipe_name")
    val recipeName: JsonObject? = null,
    @SerialName("recipe_url")
    val recipeURL: JsonObject? = null
)
