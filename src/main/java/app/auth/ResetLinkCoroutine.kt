/*
 * Sends the password-reset request for ForgotPasswordViewModel and writes the outcome into its
 * uiState. It replaces the loading status set by the view model's sendResetLink with SuccessState
 * or ErrorStatus.
 */
package app.auth

import app.auth.state.ErrorStatus
import app.auth.state.SuccessState
import app.auth2.AuthApi
import com.landevo.app.auth.model.ForgotPasswordRequest
import com.landevo.app.auth.model.AuthError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The action runs on Dispatchers.IO. Any Exception is logged and shown as one generic message with
 * AuthError.NONE.
 */
suspend fun ForgotPasswordViewModel.sendResetLink(
    email: String
) {
    try {
        val response = withContext(Dispatchers.IO) { AuthApi.api.forgotPassword(ForgotPasswordRequest(email)).execute() }
        // check turns a non-2xx response into an IllegalStateException, so it reaches the same
        // catch block and message as a network failure.
        check(response.isSuccessful) { "Reset request returned status ${response.code()}" }
        uiState.update { it.copy(status = SuccessState(), isLoading = false) }
    } catch (e: Exception) {
        Timber.a.f(e, "Failed to send reset link")
        uiState.update {
            it.copy(
                status = ErrorStatus(
                    message = "Failed to send reset instructions. Please try again.",
                    errorType = AuthError.NONE
                )
            )
        }
    }
}
