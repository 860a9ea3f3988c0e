/*
 * Sends a password change request with the session access token and the current and proposed
 * passwords, then writes one resulting ChangePasswordUiState into the view model's uiStateHolder.
 * Each outcome copies the state passed in and clears isSubmitting, then sets a field error, a
 * general error or isSuccess. Exceptions are logged and reported as a network error.
 */
package profile

import app.auth2.AuthApi
import com.landevo.app.auth.model.ChangePasswordRequest
import com.landevo.app.util.Preferences
import retrofit2.awaitResponse
import timber.log.Timber

suspend fun ChangePasswordAction(currentState: ChangePasswordUiState, viewModel: ChangePasswordModel) {

    try {
        // awaitResponse suspends until the call completes, and a transport failure is thrown here
        // into the catch below.
        val response = AuthApi.api.changePassword(Preferences.session.accessToken,
            ChangePasswordRequest(
                previousPassword = currentState.currentPassword,
                proposedPassword = currentState.newPassword
            )
        ).awaitResponse()

        // A successful status with a null body also falls to the else branch and shows the general
        // failure message.
        val res = response.body()
        if (response.isSuccessful && res != null) {
            // A successful response with a body can still carry an error code. Known codes are
            // shown as errors, and any other code counts as success.
            when (res.code) {
                "NotAuthorizedException" -> {
                    viewModel.uiStateHolder.value = currentState.copy(isSubmitting = false, currentPasswordError = "Current password is incorrect")
                }
                "InvalidPasswordException" -> {
                    viewModel.uiStateHolder.value = currentState.copy(isSubmitting = false, newPasswordError = "New password does not meet the password requirements")
                }
                else ->{
                    viewModel.uiStateHolder.value = currentState.copy(isSubmitting = false, isSuccess = true)
                }
            }

        } else {
            // Every outcome copies currentState, the snapshot taken before the call, so edits made
            // to the form during the request are replaced.
            viewModel.uiStateHolder.value = currentState.copy(
                generalError = "Failed to change password. Please try again.",
                isSubmitting = false
            )
        }
    } catch (e: Exception) {
        Timber.e(e, "Error changing password")

        // Any exception, cancellation included, ends here, so the form also leaves the submitting
        // state after a thrown error.
        viewModel.uiStateHolder.value = currentState.copy(
            generalError = "Network error. Please try again.",
            isSubmitting = false
        )

    }
}
