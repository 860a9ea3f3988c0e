/*
 * Maps an error from sending a grill command to an integer code after logging it; the constructor
 * flag records whether a token refresh has already been fired.
 */
package com.landevo.app.grill.control

import io.reactivex.functions.Function

import retrofit2.HttpException

import timber.log.Timber

internal class SendCommandErrorCode(private val isRefreshTokenFired: Boolean) : Function<Throwable, Int> {
    // 0: retry after refreshing the token, -1: failed
    override fun apply(e: Throwable): Int {
        Timber.e(e, "An error occurred while sending grill command")

        // Only HTTP 400, 401, 403 or 502 yield 0, and only when no refresh was fired: a 401 with
        // the flag false gives 0, the same 401 after a refresh gives -1, and a 500 or any non-HTTP
        // error gives -1.
        if (e is HttpException) {
            val responseCode = e.code()
            if ((responseCode == 400 ||
                responseCode == 401 ||
                responseCode == 403 ||
                responseCode == 502) &&
                !isRefreshTokenFired
            ) {
                return 0
            }
        }
        return -1
    }
}
