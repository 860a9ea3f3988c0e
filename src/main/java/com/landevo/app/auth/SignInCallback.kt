/*
 * Stores a sign-in reply's tokens on the shared AuthActivity and redraws it, or clears the values
 * and shows why the call failed.
 */
package com.landevo.app.auth

import android.view.View
import com.landevo.app.auth.model.SignInResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignInCallback(
        private val authActivity: AuthActivity,
        private val clickedView: View) : Callback<SignInResponse>
{
    override fun onResponse(call: Call<SignInResponse>, response: Response<SignInResponse>)
    {
        // Unlike a token refresh, sign-in also sets refreshToken from the body.
        response.body()?.let {signInResponse ->
            authActivity.apply {
                idToken = signInResponse.idToken
                accessToken = signInResponse.accessToken
                refreshToken = signInResponse.refreshToken
                expiresIn = signInResponse.expiresIn
                error = "N/A"
                updateUi()
            }
        } ?: with(authActivity) {
            clearValues()
            error = "${response.code()} ${response.message()}"
            updateUi()
        }
    }

    override fun onFailure(call: Call<SignInResponse>, t: Throwable)
    {
        with(authActivity)
        {
            clearValues()
            // onFailure covers errors with no HTTP reply, such as a lost connection, and shows the
            // Throwable's text.
            error = t.toString()
            updateUi()
        }
    }
}
