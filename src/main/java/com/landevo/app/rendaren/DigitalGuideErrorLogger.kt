/*
 * Logs any throwable passed to it as an error through Timber.
 */
package com.landevo.app.rendaren

import timber.log.Timber

internal object DigitalGuideErrorLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        Timber.e(it)
    }
}
