/*
 * Holds the forgot-password form in one state flow. onEmailChanged validates each edit and puts
 * the status back to idle. sendResetLink acts only on a valid email: it switches the status to
 * loading and launches the request in the view model's scope. The UI observes the read-only
 * uiStateFlow.
 */
package app.auth

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.auth.state.LoadingStatus
import kotlinx.coroutines.launch
import java.util.Locale
import app.auth.state.EmailFormState
import app.auth.state.FieldState
import app.auth.state.IdleState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ForgotPasswordViewModel(application: Application) : AndroidViewModel(application) {

    val uiState = MutableStateFlow(
        EmailFormState(FieldState(), IdleState, false)
    )
    val uiStateFlow = uiState.asStateFlow()

    /**
     * An invalid email does nothing and shows no error. Otherwise the form shows loading and the
     * link goes to the email lowercased and without whitespace.
     */
    fun sendResetLink() {
        val state = uiState.value
        if (!state.email.isValid) return
        uiState.update { it.copy(status = LoadingStatus) }
        val normalizedEmail = state.email.value.lowercase(Locale.ROOT).replace(Regex("\\s"), "")
        viewModelScope.launch { sendResetLink(normalizedEmail) }
    }

    fun onEmailChanged(email: String) {
        // An empty string fails the pattern, so it is marked invalid but shows no message. Only
        // non-empty text that does not match gets "Please enter a valid email".
        val isValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        val message = if (email.isNotEmpty() && !isValid) {
            "Please enter a valid email"
        } else {
            null
        }
        // Every edit resets the status to idle, which clears a loading status left by an earlier
        // send.
        uiState.update {
            it.copy(
                email = FieldState(
                    value = email,
                    error = message,
                    isValid = isValid
                ),
                status = IdleState
            )
        }
    }
}
