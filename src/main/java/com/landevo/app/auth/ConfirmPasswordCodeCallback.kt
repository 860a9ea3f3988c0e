/*
 * Reports a password-code confirmation result on the shared AuthActivity: values are cleared and
 * error set before updateUi redraws.
 */
package com.landevo.app.auth

import android.view.View
import com.landevo.app.auth.model.GenericResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfirmPasswordCodeCallback(
        private val authActivity: AuthActivity,
        private val clickedView: View) : Callback<GenericResponse>
{
    override fun onResponse(call: Call<GenericResponse>, response: Response<GenericResponse>)
    {
        // Runs for every HTTP response; the status picks the message, and the body is not checked.
        with(authActivity) {
            clearValues()
            // For example, a 404 reply gives "confirm password code failed: 404".
            error = if (response.isSuccessful) "confirm password code success"
                    else "confirm password code failed: ${response.code()}"
            updateUi()
        }
    }

    override fun onFailure(call: Call<GenericResponse>, t: Throwable)
    {
        with(authActivity)
        {
            clearValues()
            // On a transport failure the message is the clicked view's string form, not the
            // Throwable.
            error = clickedView.toString()
            updateUi()
        }
    }
}
