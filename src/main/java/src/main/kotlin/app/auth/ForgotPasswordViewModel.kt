package app.auth

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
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

    fun onEmailChanged(email: String) {
        // Empty input counts as invalid but shows no message, so an untouched field is not
        // flagged.
        val isValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
        val message = if (email.isNotEmpty() && !isValid) {
            "Please enter a valid email"
        } else {
            null
        }
        // Every edit sets status back to IdleState, clearing any earlier success or error.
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
