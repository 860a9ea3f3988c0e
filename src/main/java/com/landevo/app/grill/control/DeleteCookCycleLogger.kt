/*
 * Public RxJava error consumer that writes each received Throwable to Timber at error level.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Consumer

import timber.log.Timber

object DeleteCookCycleLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
