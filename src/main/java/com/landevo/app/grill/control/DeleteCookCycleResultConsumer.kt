/*
 * Receives the response body of the delete-cook-cycle command and takes no action on it, so a
 * successful send ends the chain.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Consumer

import okhttp3.ResponseBody

internal class DeleteCookCycleResultConsumer(
    outer: DeleteCookCycleSessionConsumer
) : Consumer<ResponseBody> {
    override fun accept(responseBody: ResponseBody?) {
    }
}
