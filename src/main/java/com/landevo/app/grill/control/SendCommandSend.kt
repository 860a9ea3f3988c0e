/*
 * Given an access token, builds the REST sendCommand request that delivers the command string to
 * the grill uuid, both set at construction. It returns an ObservableSource, so it can serve as a
 * flat-map step once the token is resolved.
 */
package com.landevo.app.grill.control

import com.landevo.app.api.rest.ost.OSTServiceClient
import com.landevo.app.network.foundation.model.SendCommandRequest

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import okhttp3.ResponseBody

internal class SendCommandSend(
    private val grillUuid: String,
    private val command: String
) : Function<String, ObservableSource<out ResponseBody>> {
    override fun apply(accessToken: String) =
        OSTServiceClient.getInstance().restClient.sendCommand(
            accessToken,
            grillUuid,
            SendCommandRequest(command)
        )
}
