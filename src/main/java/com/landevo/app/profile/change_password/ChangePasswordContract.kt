/*
 * Declares the calls between a change-password view and its presenter; the presenter reports
 * validation and submission outcomes back through View.
 */
package com.landevo.app.profile.change_password

interface ChangePasswordContract {

    interface View {
        fun handleValidationError(passwordValidationError: PasswordValidationError)
        fun resetInputErrors()
        fun handleSubmissionSuccess()
        fun handleSubmissionError(invalidPasswordError: Boolean)
    }

    interface Presenter {
        fun validateInputs(new: String, current: String, confirm: String): Boolean
        fun changePassword(currentPwd: String, newPwd: String)
    }
}
