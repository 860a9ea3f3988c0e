package io.sentry.internal.debugmeta

import app.auth2.AuthApi
import com.landevo.app.auth.model.RefreshTokenResponse
import com.landevo.app.auth.model.SignUpResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * The app's auth API callbacks, selected by kind. kind 16: a session refresh (first the failure
 * handler, second the result handler); a 200 answer is stored through AuthApi and the result
 * handler runs if it holds a valid session, else the failure handler. kind 17: a sign-up (first
 * success, second failure); a confirmed user is a success, an error body goes through AuthApi's
 * error handling.
 */
@Suppress("UNCHECKED_CAST")
class c_2<T>(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        when (kind) {
            16 -> {
                val onFailureHandler = first as (Throwable) -> Any?
                val resultHandler = second as () -> Any?
                if (response.code() == 200) {
                    AuthApi.handleRefreshResponse(response as Response<RefreshTokenResponse?>)
                    if ((response.body() as RefreshTokenResponse?)?.isValid == true) resultHandler()
                    else onFailureHandler(Throwable("Auth API returned an invalid session"))
                } else {
                    val error = Throwable("Error in refresh token response: ${response.message()} - ${response.errorBody()}")
                    Timber.a.e(error)
                    onFailureHandler(error)
                }
            }
            17 -> {
                val onSuccess = first as () -> Any?
                val onFailure = second as (Any?) -> Any?
                (response.body() as SignUpResponse?)?.let { body ->
                    if (body.isUserConfirmed) {
                        onSuccess()
                    } else {
                        onFailure(Exception("User Sign Up Failed"))
                    }
                }
                response.errorBody()?.let {
                    val message = it.string()
                    AuthApi.handleAuthError(message) { onFailure(Throwable(message)) }
                }
            }
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        when (kind) {
            16 -> (first as (Throwable) -> Any?)(t)
            17 -> (second as (Any?) -> Any?)(t)
        }
    }
}
