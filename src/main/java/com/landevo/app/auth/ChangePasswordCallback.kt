/*
 * Turns a password-change result into a status message on the shared AuthActivity: every outcome
 * clears its values, sets error to fixed text, then calls updateUi.
 */
package com.landevo.app.auth

import android.view.View
import com.landevo.app.auth.model.GenericResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordCallback(
        private val authActivity: AuthActivity,
        private val clickedView: View) : Callback<GenericResponse>
{
    override fun onResponse(call: Call<GenericResponse>, response: Response<GenericResponse>)
    {
        // A null body, which Retrofit gives for non-2xx statuses, falls through the elvis to the
        // failure branch.
        response.body()?.let {
            with(authActivity) {
                clearValues()
                error = "password change success"
                updateUi()
            }
        } ?: with(authActivity) {
            clearValues()
            error = "password change failed"
            updateUi()
        }
    }

    override fun onFailure(call: Call<GenericResponse>, t: Throwable)
    {
        with(authActivity)
        {
            clearValues()
            error = "password change failed"
            updateUi()
        }
    }
}
