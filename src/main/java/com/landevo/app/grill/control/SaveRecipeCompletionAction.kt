/*
 * Completion action that logs a debug message once a recipe save finishes.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Action

import timber.log.Timber

internal object SaveRecipeCompletionAction : Action {
    override fun run() {
        Timber.d("Save recipe")
    }
}
