/*
 * Error path of the cancel request: logs the throwable, then dismisses the fragment's make-now
 * loader.
 */
package com.landevo.app.burger.recipe

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class CancelCustomCookCycleErrorConsumer(
    private val parent: CancelCustomCookCycleConsumer
): Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
        this.parent.fragment.dismissMakeNowLoader()
    }
}
