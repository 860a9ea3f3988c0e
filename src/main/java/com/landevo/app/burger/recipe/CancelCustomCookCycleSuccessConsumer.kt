/*
 * On a successful cancel, ignores the response body and asks the fragment to delete the custom
 * cook cycle for the same uuid.
 */
package com.landevo.app.burger.recipe

import io.reactivex.functions.Consumer
import okhttp3.ResponseBody

internal class CancelCustomCookCycleSuccessConsumer(
        private val parent: CancelCustomCookCycleConsumer
): Consumer<ResponseBody> {
    override fun accept(responseBody: ResponseBody) {
        this.parent.fragment.deleteCustomCookCycle(this.parent.uuid)
    }
}
