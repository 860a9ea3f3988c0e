/*
 * Logs each Throwable it receives at error level through Timber; no success value is handled here.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object UserInfoSuccessLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable)
    }
}
