/*
 * Logs every Throwable passed in at error level through Timber, for use as an error callback.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object SaveCookCycleOuterLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
