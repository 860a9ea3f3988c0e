/*
 * Builds recipe analytics events. Each call fills a new string-keyed map from its arguments and
 * hands it, with a fixed event name, to GarrerixSegment.analytics.track. The functions share no
 * state and can be called in any order. The map keys, not the parameter names, decide which
 * properties the event carries, so renaming a key changes the recorded property.
 */
package com.landevo.app.segment

/**
 * Each function sends one event at once through GarrerixSegment.analytics; nothing here checks or
 * trims the values.
 */
object RecipeSegment {

    /**
     * Parameter and key names differ here: recipePelletRecommendation is sent as
     * pellet_recommendation and defaultServingSize as recipe_serving_size, and the prep time, cook
     * time and serving size go as boxed Int values.
     */
    fun trackRecipeViewedEvent(
        recipeId: String,
        recipeName: String,
        recipeUrl: String,
        recipeImageUrl: String,
        recipeAuthorName: String,
        recipeAuthorId: String,
        recipePelletRecommendation: String,
        defaultServingSize: Int,
        recipeMeasurementUnits: String,
        recipePrepTime: Int,
        recipeCookTime: Int
    ) {
        GarrerixSegment.analytics.track(
            "Recipe Viewed", HashMap<String, Any>().apply {
                put("recipe_id", recipeId)
                put("recipe_name", recipeName)
                put("recipe_url", recipeUrl)
                put("recipe_image_url", recipeImageUrl)
                put("recipe_author_name", recipeAuthorName)
                put("recipe_author_id", recipeAuthorId)
                put("pellet_recommendation", recipePelletRecommendation)
                put("recipe_serving_size", defaultServingSize)
                put("recipe_measurement_units", recipeMeasurementUnits)
                put("recipe_prep_time", recipePrepTime)
                put("recipe_cook_time", recipeCookTime)
            })
    }

    /**
     * Reuses five of the Recipe Viewed keys unchanged, so recipe_id, recipe_serving_size and the
     * other shared properties keep one name across both events.
     */
    fun trackRecipeIngredientsViewedEvent(
        recipeId: String,
        recipeName: String,
        recipeUrl: String,
        defaultServingSize: Int,
        recipeMeasurementUnits: String
    ) {
        GarrerixSegment.analytics.track(
            "Recipe Ingredients Viewed", HashMap<String, Any>().apply {
                put("recipe_id", recipeId)
                put("recipe_name", recipeName)
                put("recipe_url", recipeUrl)
                put("recipe_serving_size", defaultServingSize)
                put("recipe_measurement_units", recipeMeasurementUnits)
            })
    }

    fun trackRecipeStepsViewedEvent(
        recipeId: String,
        recipeName: String,
        recipeUrl: String,
    ) {
        GarrerixSegment.analytics.track(
            "Recipe Steps Viewed", HashMap<String, Any>().apply {
                put("recipe_id", recipeId)
                put("recipe_name", recipeName)
                put("recipe_url", recipeUrl)
            })
    }

    fun trackRecipeNotesViewedEvent(
        recipeId: String,
        recipeName: String,
        recipeUrl: String,
        recipeNotesCount: Int,
    ) {
        GarrerixSegment.analytics.track(
            "Recipe Notes Viewed", HashMap<String, Any>().apply {
                put("recipe_id", recipeId)
                put("recipe_name", recipeName)
                put("recipe_url", recipeUrl)
                // The count is stored under recipe_my_notes_count, the same key
                // RecipeReviewsViewed declares, though trackRecipeReviewsViewedEvent below does
                // not send it.
                put("recipe_my_notes_count", recipeNotesCount)
            })
    }

    fun trackRecipeReviewsViewedEvent(
        recipeId: String,
        recipeName: String,
        recipeUrl: String,
    ) {
        GarrerixSegment.analytics.track(
            "Recipe Reviews Viewed", HashMap<String, Any>().apply {
                put("recipe_id", recipeId)
                put("recipe_name", recipeName)
                put("recipe_url", recipeUrl)
            })
    }

    /**
     * The query is stored under search_item exactly as passed, so an empty query is sent as an
     * empty string.
     */
    fun trackQuickSearch(
        searchQuery: String
    ){
        GarrerixSegment.analytics.track("Quick Search Clicked",
            HashMap<String, Any>().apply { put("search_item",searchQuery) })
    }
}
