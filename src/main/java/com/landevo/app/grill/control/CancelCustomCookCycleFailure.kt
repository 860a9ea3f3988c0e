/*
 * Stateless error callback for the custom cook-cycle cancel request that only logs the throwable.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object CancelCustomCookCycleFailure : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        Timber.e(e)
    }
}
