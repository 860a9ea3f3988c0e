/*
 * Error path of the save request: logs the throwable, then dismisses the fragment's make-now
 * loader.
 */
package com.landevo.app.burger.recipe

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class SaveCookCycleErrorConsumer(
    private val parent: SaveCookCycleConsumer
): Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
        this.parent.fragment.dismissMakeNowLoader()
    }
}
