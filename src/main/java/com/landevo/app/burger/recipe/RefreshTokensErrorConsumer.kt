/*
 * Only logs the throwable through Timber; no recovery or UI change follows.
 */
package com.landevo.app.burger.recipe

import io.reactivex.functions.Consumer
import timber.log.Timber

object RefreshTokensErrorConsumer: Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
