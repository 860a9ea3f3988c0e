/*
 * Declares the presenter and view roles for toggling and showing a recipe's saved state.
 */
package com.landevo.app.recipe.detail

interface RecipeDetailsHeaderContract {
    interface Presenter {
        fun getIsRecipeSaved(): Boolean
        fun flipSavedState()
    }

    interface View {
        fun setSavedStateImage(savedState: Boolean)
        fun setSavedStateDescription(savedState: Boolean)
    }
}
