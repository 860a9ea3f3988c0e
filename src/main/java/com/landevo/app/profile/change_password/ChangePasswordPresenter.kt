/*
 * Validates three password fields and submits a password change, reporting every outcome to the
 * view. validateInputs checks for empty fields first, then for matching and difference. It stops
 * at the first failure, after exactly one handleValidationError call, and only a full pass resets
 * input errors. changePassword sends the request asynchronously with the stored session access
 * token, and its callback maps the response body to success or to an error.
 */
package com.landevo.app.profile.change_password

import android.content.Context
import com.landevo.app.auth.model.ChangePasswordRequest
import com.landevo.app.auth.model.GenericResponse
import com.landevo.app.auth.network.AuthApi
import com.landevo.app.util.Preferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangePasswordPresenter(val context: Context, val view: ChangePasswordContract.View) :
    ChangePasswordContract.Presenter {

    /**
     * Example: new "a", current "a", confirm "a" passes the emptiness checks but fails with
     * CURRENT_AND_NEW_PASSWORD_IS_SAME.
     */
    override fun validateInputs(new: String, current: String, confirm: String): Boolean {
        if (isPasswordFieldsEmpty(new, current, confirm)) return false
        if (!isValidPasswords(new, current, confirm)) return false
        view.resetInputErrors()
        return true
    }

    private fun isValidPasswords(new: String, current: String, confirm: String): Boolean {
        if (new != confirm) {
            view.handleValidationError(PasswordValidationError.NEW_AND_CONFIRM_DONT_MATCH)
            return false
        }
        if (current == new) {
            view.handleValidationError(PasswordValidationError.CURRENT_AND_NEW_PASSWORD_IS_SAME)
            return false
        }
        return true
    }

    private fun isPasswordFieldsEmpty(
        new: String,
        current: String,
        confirm: String
    ): Boolean {
        // Checks run in the order current, new, confirm, so with all three empty only
        // CURRENT_PASSWORD_IS_EMPTY is reported.
        if (current.isEmpty()) {
            view.handleValidationError(PasswordValidationError.CURRENT_PASSWORD_IS_EMPTY)
            return true
        }
        if (new.isEmpty()) {
            view.handleValidationError(PasswordValidationError.NEW_PASSWORD_IS_EMPTY)
            return true
        }
        if (confirm.isEmpty()) {
            view.handleValidationError(PasswordValidationError.CONFIRM_PASSWORD_IS_EMPTY)
            return true
        }
        return false
    }

    override fun changePassword(currentPwd: String, newPwd: String) {
        AuthApi.client.changePassword(
            Preferences.session.accessToken,
            ChangePasswordRequest(currentPwd, newPwd)
        ).enqueue(object : Callback<GenericResponse> {
            override fun onResponse(
                call: Call<GenericResponse>,
                response: Response<GenericResponse>
            ) {
                response.body()?.let {
                    // These two body codes count as a wrong current password (true); any other
                    // body counts as success.
                    if (it.code == "NotAuthorizedException" || it.code == "InvalidPasswordException") {
                        view.handleSubmissionError(true)
                    } else {
                        view.handleSubmissionSuccess()
                    }
                } ?: view.handleSubmissionError(false)
            }

            override fun onFailure(call: Call<GenericResponse>, t: Throwable) {
                view.handleSubmissionError(false)
            }

        })
    }
}
