/*
 * Handles a delete-user reply on the shared AuthActivity, reporting success when the body says the
 * user is not confirmed.
 */
package com.landevo.app.auth

import android.view.View
import com.landevo.app.auth.model.SignUpResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SignUpDeleteCallback(
        private val authActivity: AuthActivity,
        private val clickedView: View) : Callback<SignUpResponse>
{
    override fun onResponse(call: Call<SignUpResponse>, response: Response<SignUpResponse>)
    {
        response.body()?.let {signUpResponse ->
            with(authActivity) {
                // The test is the reverse of sign-up confirmation: isUserConfirmed false clears
                // values and reports success, true keeps them and shows the reply.
                error = if (signUpResponse.isUserConfirmed.not()) {
                    clearValues()
                    "delete user success"
                } else {
                    signUpResponse.toString()
                }
                updateUi()
            }
        } ?: with(authActivity) {
            clearValues()
            // A null body shows the clicked view's string form.
            error = clickedView.toString()
            updateUi()
        }
    }

    override fun onFailure(call: Call<SignUpResponse>, t: Throwable)
    {
        with(authActivity)
        {
            clearValues()
            error = t.toString()
            updateUi()
        }
    }
}
