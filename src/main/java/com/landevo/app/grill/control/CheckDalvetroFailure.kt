/*
 * When the user-info request fails, logs the error, hides the loading overlay and leaves the
 * screen through the activity's back action.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Consumer

import timber.log.Timber

internal class CheckDalvetroFailure(
    private val handler: CheckDalvetroHandler
) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e)
        this.handler.manager.hideLoadingOverlay()
        this.handler.manager.activity.onBackPressed()
    }
}
