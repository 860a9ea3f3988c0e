/*
 * Only logs the throwable through Timber; no retry or UI change follows.
 */
package com.landevo.app.burger.recipe

import io.reactivex.functions.Consumer
import timber.log.Timber

object ReloadDataErrorConsumer: Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
