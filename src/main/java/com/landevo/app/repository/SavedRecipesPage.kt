package com.landevo.app.repository

import com.landevo.app.network.graphql.model.recipe.Recipe

/**
 * Data class representing a page of saved recipes
 */
data class SavedRecipesPage(
    val recipes: List<Recipe>,
    val nextToken: String?,
    val hasMore: Boolean
)
