/*
 * Handles a sign-up confirmation reply on the shared AuthActivity, showing success, the reply
 * itself, or a failure message before updateUi.
 */
package com.landevo.app.auth

import android.view.View
import com.landevo.app.auth.model.SignUpResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignUpConfirmCallback(
        private val authActivity: AuthActivity,
        private val clickedView: View) : Callback<SignUpResponse>
{
    override fun onResponse(call: Call<SignUpResponse>, response: Response<SignUpResponse>)
    {
        response.body()?.let {signUpResponse ->
            with(authActivity) {
                // clearValues runs inside the chosen branch, before error is assigned; an
                // unconfirmed user keeps the entered values and sees the reply's string form.
                error = if (signUpResponse.isUserConfirmed) {
                    clearValues()
                    "sign up success"
                } else {
                    signUpResponse.toString()
                }
                updateUi()
            }
        } ?: with(authActivity) {
            clearValues()
            error = clickedView.toString()
            updateUi()
        }
    }

    override fun onFailure(call: Call<SignUpResponse>, t: Throwable)
    {
        with(authActivity)
        {
            clearValues()
            // Falls back to toString when the Throwable has no message.
            error = t.message ?: t.toString()
            updateUi()
        }
    }
}
