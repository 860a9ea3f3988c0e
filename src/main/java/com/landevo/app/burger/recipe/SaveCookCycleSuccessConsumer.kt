/*
 * On a successful save, ignores the body and asks the fragment to execute the cycle on the grill,
 * reusing the save request's ID token.
 */
package com.landevo.app.burger.recipe

import io.reactivex.functions.Consumer
import okhttp3.ResponseBody

internal class SaveCookCycleSuccessConsumer(
        private val parent: SaveCookCycleConsumer,
        private val accessToken: String
): Consumer<ResponseBody>
{
    override fun accept(response: ResponseBody) {
        this.parent.fragment.executeCustomCookCycleOnGrill(this.accessToken, this.parent.uuid);
    }
}
