/*
 * Success callback for the cancel-current-cook-cycle request: ignores the response body and
 * removes the recipe through the handler's manager.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Consumer

import okhttp3.ResponseBody

internal class CancelCurrentCookCycleSuccess(
    private val handler: CancelCurrentCookCycleHandler
) : Consumer<ResponseBody> {
    override fun accept(body: ResponseBody?) {
        this.handler.manager.removeRecipe()
    }
}
