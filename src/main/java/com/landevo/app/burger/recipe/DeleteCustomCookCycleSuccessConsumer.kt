/*
 * On a successful delete, ignores the response body and asks the fragment to save the custom cook
 * cycle on the grill for the same uuid.
 */
package com.landevo.app.burger.recipe

import io.reactivex.functions.Consumer
import okhttp3.ResponseBody

internal class DeleteCustomCookCycleSuccessConsumer(
        private val parent: DeleteCustomCookCycleConsumer
): Consumer<ResponseBody> {
    override fun accept(responseBody: ResponseBody) {
        this.parent.fragment.saveCustomCookCycleOnGrill(this.parent.uuid);
    }
}
