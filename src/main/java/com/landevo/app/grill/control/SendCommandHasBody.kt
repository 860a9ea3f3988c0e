/*
 * Maps a response body to true when it is non-null, marking the response as received.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Function

import java.util.Objects

import okhttp3.ResponseBody

internal object SendCommandHasBody : Function<ResponseBody, Boolean> {
    override fun apply(body: ResponseBody) =
        Objects.nonNull(body)
}
