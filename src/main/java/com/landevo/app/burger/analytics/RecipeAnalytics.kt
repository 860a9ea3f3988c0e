/*
 * Reports recipe screens and user actions to Google Analytics. Most methods send a pair of hits: a
 * screen view through the inherited trackScreenView, then an event in the "Recipe" or "Recipe
 * Category" category whose label LabelBuilder fills with details such as the recipe ID and name.
 * The two rate-and-review methods send only the event. Every send goes through the application's
 * default tracker and is skipped when that tracker is null. The object holds only constants, so
 * its methods may be called in any order.
 */
package com.landevo.app.burger.analytics

import android.net.Uri
import com.google.android.gms.analytics.HitBuilders
import com.landevo.app.GarrerixApplication

object RecipeAnalytics : GarrerixAnalytics() {
    /**
     * Some actions serve more than one event. ACTION_VIEW is used for recipe, personal-notes and
     * category views, and ACTION_VIEW_FOLLOWING for both the following view and community notes,
     * so reports separate these by category or label.
     */
    private const val CATEGORY_RECIPE_CATEGORY = "Recipe Category"
    private const val ACTION_SERVING_SIZE = "Serving Size"
    private const val CATEGORY_RECIPE = "Recipe"
    private const val ACTION_VIEW_FAVORITES = "View Favorites"
    private const val ACTION_VIEW_FOLLOWING = "View Following"
    private const val ACTION_VIEW = "View"
    private const val ACTION_VIEW_VIDEO = "View Video"
    private const val ACTION_SHARE = "Share"
    private const val ACTION_SAVE = "Add to Favorites"
    private const val ACTION_SEARCH = "Search"
    private const val ACTION_RATE_AND_REVIEW_CLICK = "Rate & Review Button Selection"
    private const val ACTION_RATE_AND_REVIEW_POST_CLICK = "Review Post Button Selection"

    @JvmStatic
    fun trackRecipesFollowing() {
        // The screen view is sent before the event, and the screen name it sets stays on the
        // tracker for the event hit that follows.
        trackScreenView("Recipe Following View")

        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_RECIPE)
                .setAction(ACTION_VIEW_FOLLOWING)
                .build()
        )
    }

    @JvmStatic
    fun trackSavedRecipes() {
        trackScreenView("Recipe Favorites View")

        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_RECIPE)
                .setAction(ACTION_VIEW_FAVORITES)
                .build()
        )
    }

    @JvmStatic
    fun trackRecipeView(recipeID: String, recipeTitle: String) {
        trackScreenView("Recipe View")

        // The label holds one attribute, so recipe ID 42 gives "Recipe ID: 42".
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_RECIPE)
                .setAction(ACTION_VIEW)
                .setLabel(
                    LabelBuilder()
                        .add("Recipe ID", recipeID)
                        .build()
                )
                .build()
        )
    }

    @JvmStatic
    fun trackRecipeSave(recipeID: String, recipeName: String) {
        // The methods from here to trackRecipeShare reuse the "Recipe View" screen name, so screen
        // reports group saves, shares, notes and videos with plain recipe views, and only the
        // actions tell them apart.
        trackScreenView("Recipe View")

        // Two attributes go into one label, and their order in the string follows HashMap
        // iteration, so it may read "Recipe Name: Chili, Recipe ID: 42" or the reverse.
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_RECIPE)
                .setAction(ACTION_SAVE)
                .setLabel(
                    LabelBuilder()
                        .add("Recipe ID", recipeID)
                        .add("Recipe Name", recipeName)
                        .build()
                )
                .build()
        )
    }

    @JvmStatic
    fun trackPersonalNotesView() {
        trackScreenView("Recipe View")

        // The label is a fixed string set directly, without LabelBuilder, so it is exactly
        // "Personal Notes".
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_RECIPE)
                .setAction(ACTION_VIEW)
                .setLabel("Personal Notes")
                .build()
        )
    }

    @JvmStatic
    fun trackCommunityNotes() {
        trackScreenView("Recipe View")

        // This uses the same category and action as trackRecipesFollowing, so only the "Community
        // Notes" label separates the two events.
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_RECIPE)
                .setAction(ACTION_VIEW_FOLLOWING)
                .setLabel("Community Notes")
                .build()
        )
    }

    @JvmStatic
    fun trackRecipeVideo(videoUrl: Uri, name: String) {
        trackScreenView("Recipe View")

        // The name and URL share one attribute, separated by a space: name "Intro" gives "Video
        // URL: Intro " followed by the Uri's string form.
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_RECIPE)
                .setAction(ACTION_VIEW_VIDEO)
                .setLabel(
                    LabelBuilder()
                        .add("Video URL", "$name $videoUrl")
                        .build()
                )
                .build()
        )
    }

    @JvmStatic
    fun trackRecipeShare(recipeID: String, recipeName: String) {
        trackScreenView("Recipe View")

        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_RECIPE)
                .setAction(ACTION_SHARE)
                .setLabel(
                    LabelBuilder()
                        .add("Recipe ID", recipeID)
                        .add("Recipe Name", recipeName)
                        .build()
                )
                .build()
        )
    }

    @JvmStatic
    fun trackRecipeServingSize(recipeID: String, servingSize: Int) {
        trackScreenView("Recipe View")

        // The Int overload of add turns the size into text, so 4 servings give "Serving Size: 4"
        // next to the recipe ID.
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_RECIPE)
                .setAction(ACTION_SERVING_SIZE)
                .setLabel(
                    LabelBuilder()
                        .add("Recipe ID", recipeID)
                        .add("Serving Size", servingSize)
                        .build()
                )
                .build()
        )
    }

    @JvmStatic
    fun trackRecipeCategoryView(categoryName: String) {
        trackScreenView("Recipe Category View")

        // Category views use their own "Recipe Category" category with the generic "View" action,
        // for example "Category Name: Soups".
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_RECIPE_CATEGORY)
                .setAction(ACTION_VIEW)
                .setLabel(
                    LabelBuilder()
                        .add("Category Name", categoryName)
                        .build()
                )
                .build()
        )
    }

    @JvmStatic
    fun trackRecipeSearch(term: String) {
        trackScreenView("Recipe Search View")

        // The term goes into the label unchanged, so "chili" gives "Search Term: chili".
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_RECIPE)
                .setAction(ACTION_SEARCH)
                .setLabel(
                    LabelBuilder()
                        .add("Search Term", term)
                        .build()
                )
                .build()
        )
    }

    @JvmStatic
    fun trackRecipeRateAndReviewClick(recipeID: String, recipeName: String) {
        // No screen view is sent here, so only the event hit goes out, labelled with the recipe ID
        // and name.
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_RECIPE)
                .setAction(ACTION_RATE_AND_REVIEW_CLICK)
                .setLabel(
                    LabelBuilder()
                        .add("Recipe ID", recipeID)
                        .add("Recipe Name", recipeName)
                        .build()
                )
                .build()
        )
    }

    @JvmStatic
    fun trackRecipeReviewPostClick(recipeID: String, recipeName: String) {
        // The label has the same shape as in the rate-and-review click; only the action differs.
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_RECIPE)
                .setAction(ACTION_RATE_AND_REVIEW_POST_CLICK)
                .setLabel(
                    LabelBuilder()
                        .add("Recipe ID", recipeID)
                        .add("Recipe Name", recipeName)
                        .build()
                )
                .build()
        )
    }
}
