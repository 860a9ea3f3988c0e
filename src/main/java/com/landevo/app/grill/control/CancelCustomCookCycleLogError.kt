/*
 * Stateless consumer that logs a non-null throwable and takes no other action.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object CancelCustomCookCycleLogError : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
