/*
 * After the save command succeeds, asks the manager to execute the custom cook cycle on the same
 * grill uuid, reusing the id token captured by the session consumer.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Consumer

import okhttp3.ResponseBody

internal class SaveCookCycleResponseConsumer(
    private val outer: SaveCookCycleSessionConsumer,
    private val accessToken: String
) : Consumer<ResponseBody> {
    override fun accept(responseBody: ResponseBody?) {
        outer.manager.executeCustomCookCycleOnGrill(accessToken, outer.uuid)
    }
}
