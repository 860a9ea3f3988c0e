/*
 * Success callback bound to a custom-cancel handler that ignores the body and saves the custom
 * cook cycle on the grill for the handler's uuid.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Consumer

import okhttp3.ResponseBody

internal class DeleteCustomCookCycleSuccess(
    val handler: CancelCustomCookCycleHandler
) : Consumer<ResponseBody> {
    override fun accept(body: ResponseBody?) {
        this.handler.manager.saveCustomCookCycleOnGrill(handler.uuid)
    }
}
