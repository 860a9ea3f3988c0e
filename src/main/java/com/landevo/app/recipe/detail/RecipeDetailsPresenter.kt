/*
 * Loads a recipe's details and passes them to the view. makeRecipeDetailsQuery subscribes to the
 * repository, stores the recipe and hands over its meta section and rating summary before calling
 * configureViews. A null response or a failed request shows an error instead. The serving size is
 * plain held state, the measurement unit comes from default shared preferences, and subscriptions
 * go into the injected CompositeDisposable, whose disposal is left to the caller.
 */
package com.landevo.app.recipe.detail

import android.content.Context

import androidx.preference.PreferenceManager

import com.garrerix.RecipeDetailsQuery
import com.garrerix.fragment.RatingAverageInfoFragment
import com.landevo.app.network.graphql.repository.RecipeRepository
import com.landevo.app.recipe.enums.RecipeIngredientMeasurement

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

class RecipeDetailsPresenter(
    val view: RecipeDetailsContract.View,
    val compositeDisposable: CompositeDisposable
): RecipeDetailsContract.Presenter {

    var recipe: RecipeDetailsQuery.Recipe? = null
    private var currentServingSize: Int? = null

    override fun getCurrentServingSize(): Int? {
        return currentServingSize
    }

    override fun setCurrentServingSize(servingSize: Int?) {
        currentServingSize = servingSize
    }

    override fun getCurrentMeasurement(context: Context): RecipeIngredientMeasurement {
        val settings = PreferenceManager.getDefaultSharedPreferences(context)
        // A missing setting reads as "US" and gives IMPERIAL; any other stored value gives METRIC.
        val units = settings.getString("com.landevo.app.recipe_units", "US")

        return when (units) {
            "US" -> RecipeIngredientMeasurement.IMPERIAL
            else -> RecipeIngredientMeasurement.METRIC
        }
    }

    override fun makeRecipeDetailsQuery(recipeId: String) {
        val repository = RecipeRepository()
        compositeDisposable.add(
            repository.getRecipeDetails(recipeId)
                .subscribe({ response: RecipeDetailsQuery.Data? ->
                    val details = response?.recipe
                    val recipeMetaSection = details?.recipeMetaSection
                    val ratingSummary: RatingAverageInfoFragment.RatingSummary? =
                        details?.ratingsAndReviews?.fragments?.ratingAverageInfoFragment?.ratingSummary
                    // Only a null response counts as an error; a response with no recipe still
                    // takes the success branch, passing nulls to the view.
                    if (response == null) {
                        view.showErrorMessage()
                    } else {
                        recipe = details
                        // Both setters run before configureViews, so the meta section and rating
                        // summary are already passed in when the view configures itself.
                        view.setRecipeMetaSection(recipeMetaSection)
                        view.setRatingSummary(ratingSummary)
                        view.configureViews()
                    }
                }, { error ->
                    view.showErrorMessage()
                    Timber.e(error)
                })
        )
    }
}
