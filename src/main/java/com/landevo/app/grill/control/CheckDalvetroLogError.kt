package com.landevo.app.grill.control

import io.reactivex.functions.Consumer

import timber.log.Timber

/**
 * Only logs, unlike CheckDalvetroFailure, which also leaves the screen.
 */
internal object CheckDalvetroLogError : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
    }
}
