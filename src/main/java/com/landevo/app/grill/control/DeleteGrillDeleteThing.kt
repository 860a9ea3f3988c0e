/*
 * Flat-map style step that takes a token and returns the REST deleteThing request for the uuid
 * given at construction, for use once a token has been resolved in a reactive chain.
 */
package com.landevo.app.grill.control

import com.landevo.app.api.rest.ost.OSTServiceClient

import io.reactivex.ObservableSource
import io.reactivex.functions.Function

import okhttp3.ResponseBody

internal class DeleteGrillDeleteThing(private val uuid: String) : Function<String, ObservableSource<out ResponseBody>> {
    override fun apply(token: String) =
        OSTServiceClient.getInstance().restClient.deleteThing(
            token,
            uuid
        )
}
