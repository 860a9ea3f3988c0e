package app.cms

import app.graphql.ListRatingByRecipeSlugQuery
import app.graphql.schema.ListRatingsSortInput
import com.apollographql.apollo.api.Optional
import com.landevo.app.network.graphql.GraphQlService
import com.landevo.app.network.graphql.model.recipe.Recipe
import timber.log.Timber

class RecipeSaveHelper {
    // Toggles the saved state: an unsaved recipe gets saved, a saved one unsaved.
    fun setSaved(
        recipe: Recipe,
        saveState: Boolean
    ): io.reactivex.Observable<*> {
        // saveState is the current state, so the request sent is for its inverse.
        val newSaveState = !saveState
        val recipeID = recipe.id

        // True here means save, false means unsave.
        val request = if (newSaveState) {
            Timber.a.g("saveRecipe: $recipeID")
            Wc.d_2(
                Wc.c_2(io.sentry.config.a_2.D { FetchRecipeJob(recipeID).run() }.d(io.reactivex.schedulers.Schedulers.io()), io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 1),
                { saveState },
                0
            ).e()
        } else {
            Timber.a.g("unSaveRecipe: $recipeID")
            Wc.d_2(
                Wc.c_2(io.sentry.config.a_2.D { DeleteRecipeJob(recipeID).run() }.d(io.reactivex.schedulers.Schedulers.io()), io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), 1),
                { saveState },
                0
            ).e()
        }
        // The request's result is replaced by the recipe paired with its new saved state.
        return request
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .flatMap { io.sentry.config.a_2.D { recipe to newSaveState }.e() }
    }

    /**
     * One page of a recipe's ratings: pageSize ratings from offset, in the order sortInput asks
     * for (absent sorts as the server does).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun asyncRecipeReviewsFrom(recipeId: String, slugId: String, sortInput: Optional<*>, pageSize: Int, offset: Int) =
        io.sentry.clientreport.d_2(
            GraphQlService.client,
            ListRatingByRecipeSlugQuery(recipeId, slugId, sortInput as Optional<ListRatingsSortInput?>, Optional.Present(pageSize), Optional.Present(offset))
        ).n()

    /**
     * Sends a review of [recipe] (createReview, with the device's fraud check); the Single gives the
     * server's answer as a one-item list.
     */
    fun createRating(recipe: Recipe, title: String, comment: String, rating: Int): Jc.x_2<List<Any>> =
        io.sentry.config.a_2.D { listOfNotNull(submitFraudJob(recipe, title, comment, rating.toFloat())) }
}
