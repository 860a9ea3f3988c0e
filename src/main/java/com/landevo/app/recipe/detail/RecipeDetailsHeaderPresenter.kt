/*
 * Toggles a recipe's saved state optimistically. flipSavedState updates the view and local flag at
 * once, then calls the repository's save or unsave. The response either keeps the new state or
 * reverts to the old one. Saves also bump a favorite-recipe counter in default shared preferences
 * and, when the save succeeds, fetch the current user into Preferences. All requests share one
 * CompositeDisposable, which is cleared on each flip.
 */
package com.landevo.app.recipe.detail

import android.content.Context
import android.content.SharedPreferences

import androidx.preference.PreferenceManager

import com.landevo.app.network.graphql.repository.RecipeRepository
import com.landevo.app.network.graphql.repository.UserRepository
import com.landevo.app.util.Preferences

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.lang.ref.WeakReference

class RecipeDetailsHeaderPresenter(
    val view: RecipeDetailsHeaderContract.View,
    val recipeId: String,
    private var isRecipeSaved: Boolean,
    val context: Context
) : RecipeDetailsHeaderContract.Presenter {

    private val contextReference = WeakReference(context)
    private val recipeRepository = RecipeRepository()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    override fun getIsRecipeSaved(): Boolean {
        return isRecipeSaved
    }

    override fun flipSavedState() {
        val previousState = isRecipeSaved
        val newState = !previousState

        // The view changes before the request so the toggle shows at once; the error handler below
        // restores the old state.
        view.setSavedStateImage(newState)
        view.setSavedStateDescription(newState)
        isRecipeSaved = newState

        val call: Observable<Boolean> = when (previousState) {
            false -> recipeRepository.saveRecipe(recipeId)
            true -> recipeRepository.unSaveRecipe(recipeId)
        }
        // The counter goes up when a save is attempted, before the request's result is known.
        if (!previousState) {
            contextReference.get()?.let {
                val sharedPref: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(it)
                val subscribeToUserSaveFavoriteRecipes = sharedPref.getInt("counter_favorite_recipes",0) + 1
                with (sharedPref.edit()) {
                    putInt("counter_favorite_recipes",subscribeToUserSaveFavoriteRecipes )
                    apply()
                }
            }
        }
        // Disposing the earlier flip's request keeps a stale response from overwriting the state
        // this flip just set.
        compositeDisposable.clear()

        // When the context is gone no request is sent, and the optimistic state stays as set
        // above.
        if (contextReference.get() != null) {
            compositeDisposable.add(
                call
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap {
                        // The response passes through unchanged; the user fetch joins the same
                        // disposable, so the next flip's clear cancels it too.
                        if(it)
                            compositeDisposable.add(UserRepository().getSelf().subscribe({
                                Preferences.putUserAndCheckForFiveFaveRecipes(it!!)
                            }, {}))

                        Observable.just(it)
                    }
                    .subscribe({
                        // A true response keeps newState; false reverts to previousState, the same
                        // as a request error.
                        isRecipeSaved = if (it == true) newState else previousState
                        view.setSavedStateImage(isRecipeSaved)
                        view.setSavedStateDescription(isRecipeSaved)
                    }, {
                        isRecipeSaved = previousState
                        view.setSavedStateImage(previousState)
                        view.setSavedStateDescription(previousState)
                    }))
        }
    }
}
