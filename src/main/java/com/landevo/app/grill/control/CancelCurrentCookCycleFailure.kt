/*
 * Error callback for the cancel-current-cook-cycle request: logs the throwable, then removes the
 * recipe through the handler's manager anyway.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Consumer

import timber.log.Timber

internal class CancelCurrentCookCycleFailure(
    private val handler: CancelCurrentCookCycleHandler
) : Consumer<Throwable> {
    override fun accept(e: Throwable?) {
        Timber.e(e)
        this.handler.manager.removeRecipe()
    }
}
