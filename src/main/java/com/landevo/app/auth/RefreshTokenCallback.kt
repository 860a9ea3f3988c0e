/*
 * Applies a token-refresh reply to the shared AuthActivity: a body copies the new tokens in, while
 * an error status or failure clears values and shows the reason.
 */
package com.landevo.app.auth

import android.view.View
import com.landevo.app.auth.model.RefreshTokenResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RefreshTokenCallback(
        private val authActivity: AuthActivity,
        private val clickedView: View) : Callback<RefreshTokenResponse>
{
    override fun onResponse(call: Call<RefreshTokenResponse>, response: Response<RefreshTokenResponse>)
    {
        // Success skips clearValues and never sets refreshToken, so the one already held is kept.
        response.body()?.let {refreshTokenResponse ->
            authActivity.apply {
                idToken = refreshTokenResponse.idToken
                accessToken = refreshTokenResponse.accessToken
                expiresIn = refreshTokenResponse.expiresIn
                error = "N/A"
                updateUi()
            }
        } ?: with(authActivity) {
            clearValues()
            // For example, a 401 with reason Unauthorized shows "401 Unauthorized".
            error = "${response.code()} ${response.message()}"
            updateUi()
        }
    }

    override fun onFailure(call: Call<RefreshTokenResponse>, t: Throwable)
    {
        with(authActivity)
        {
            clearValues()
            error = t.toString()
            updateUi()
        }
    }
}
