/*
 * Turns a recipe id into a route and hands it to q_2.g with the stored navController, choosing
 * steps, notes or review form by kind. The two-argument constructor always yields kind 2, the
 * review form.
 */
package app.recipe.navigation

import K3.q_2
import timber.log.Timber
import java.net.URLEncoder

/**
 * Navigates from a recipe to its steps (kind 0), notes (kind 1) or review form (otherwise).
 */
class RecipeNavigationAction : Function0<Unit> {

    private val kind: Int
    private val navController: q_2
    private val recipeId: String

    constructor(navController: q_2, recipeId: String) {
        this.kind = 2
        this.navController = navController
        this.recipeId = recipeId
    }

    /**
     * Any kind other than 0 or 1 falls to the review form, so 2 and 5 behave alike.
     */
    constructor(recipeId: String, navController: q_2, kind: Int) {
        this.kind = kind
        this.recipeId = recipeId
        this.navController = navController
    }

    override fun invoke() {
        when (kind) {
            0 -> {
                val forest = Timber.a
                val recipeId = this.recipeId
                forest.a("RecipeNavigationGraph: Navigating to RecipeSteps for $recipeId")
                // The id is URL-encoded here because the shown callers pass it decoded, so "pulled
                // pork" yields "recipe_steps/pulled+pork".
                val route =
                    "recipe_steps/${URLEncoder.encode(recipeId, "UTF-8")}"
                q_2.g(navController, route)
            }

            1 -> {
                val forest = Timber.a
                val recipeId = this.recipeId
                forest.a("RecipeNavigationGraph: Navigating to RecipeNotes for $recipeId")
                val route =
                    "recipe_notes/${URLEncoder.encode(recipeId, "UTF-8")}"
                q_2.g(navController, route)
            }

            else -> {
                // This branch logs nothing, unlike the steps and notes branches.
                val recipeId = this.recipeId
                val route =
                    "recipe_review_form/${URLEncoder.encode(recipeId, "UTF-8")}"
                q_2.g(navController, route)
            }
        }
    }
}
