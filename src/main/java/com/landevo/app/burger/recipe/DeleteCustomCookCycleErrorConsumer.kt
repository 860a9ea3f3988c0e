/*
 * Error path of the delete request: logs the throwable and dismisses the fragment's make-now
 * loader, ending the flow.
 */
package com.landevo.app.burger.recipe

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class DeleteCustomCookCycleErrorConsumer(
        private val parent: DeleteCustomCookCycleConsumer
): Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
        this.parent.fragment.dismissMakeNowLoader();
    }
}
