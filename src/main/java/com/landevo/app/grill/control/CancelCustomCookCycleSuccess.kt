/*
 * On a successful custom cancel, ignores the body and asks the manager to delete the custom cook
 * cycle for the handler's uuid.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Consumer

import okhttp3.ResponseBody

internal class CancelCustomCookCycleSuccess(
    private val handler: CancelCustomCookCycleHandler
) : Consumer<ResponseBody> {
    override fun accept(body: ResponseBody?) {
        this.handler.manager.deleteCustomCookCycle(handler.uuid)
    }
}
