/*
 * Logs each Throwable raised while saving a recipe at error level through Timber.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object SaveRecipeErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
