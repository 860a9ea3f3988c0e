/*
 * Declares the presenter and view roles for the recipe details screen. The presenter holds the
 * serving size, reads the measurement unit and runs the details query. The view receives the
 * query's meta section and rating summary, or is told to show an error.
 */
package com.landevo.app.recipe.detail

import android.content.Context

import com.garrerix.RecipeDetailsQuery
import com.garrerix.fragment.RatingAverageInfoFragment
import com.landevo.app.recipe.enums.RecipeIngredientMeasurement

interface RecipeDetailsContract {
    interface Presenter {
        fun getCurrentServingSize(): Int?
        fun setCurrentServingSize(servingSize: Int?)
        /**
         * Declared nullable, though RecipeDetailsPresenter narrows the return to a non-null value.
         */
        fun getCurrentMeasurement(context: Context): RecipeIngredientMeasurement?
        fun makeRecipeDetailsQuery(recipeId: String)
    }

    interface View {
        fun showErrorMessage()
        fun configureViews()
        fun setRecipeMetaSection(section: RecipeDetailsQuery.RecipeMetaSection?)
        fun setRatingSummary(ratingSummary: RatingAverageInfoFragment.RatingSummary?)
    }
}
