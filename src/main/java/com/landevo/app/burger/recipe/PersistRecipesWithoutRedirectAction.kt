/*
 * Completion action that logs a persistence message, then clears the last-pinned-recipe-started
 * flag in LegacyPrefs.
 */
package com.landevo.app.burger.recipe

import com.landevo.app.legacy.LegacyPrefs
import io.reactivex.functions.Action
import timber.log.Timber

object PersistRecipesWithoutRedirectAction: Action {
    override fun run() {
        Timber.e("Recipes on dalvetro are persisted")

        LegacyPrefs.getInstance().setLastPinnedRecipeStarted(false)
    }
}
