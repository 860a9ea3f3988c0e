/*
 * Logs each Throwable it receives at error level through Timber, acting as an RxJava error
 * consumer.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object CommandIntervalErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
