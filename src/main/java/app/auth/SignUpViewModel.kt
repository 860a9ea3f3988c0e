package app.auth

import com.landevo.app.GarrerixApplication
import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.auth.state.ErrorStatus
import app.auth.state.IdleState
import app.auth.state.LoadingStatus
import app.auth.state.SuccessState
import app.auth.state.FieldState
import app.auth.state.SignUpState
import app.mqtt.MqttManager
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.auth.model.AuthError
import com.landevo.app.util.Preferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for the Sign Up screen
 * Handles account creation logic and validation
 */
class SignUpViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Starts with every field empty, both flags false and IdleState.
     */
    val uiState = MutableStateFlow(
        SignUpState(FieldState(), FieldState(), FieldState(), false, FieldState(), false, IdleState)
    )
    val stateFlow: StateFlow<SignUpState> = uiState.asStateFlow()


    // Password validation constants
    val minPasswordLength = 8
    val passwordUppercaseRegex = Regex("[A-Z]")
    val passwordNumberRegex = Regex("[0-9]")
    val passwordSpecialCharRegex = Regex("[!@#\$%^&*(),.?\":{}|<>]")

    fun updateFirstName(firstName: String) {
        uiState.update { it.copy(firstName = FieldState(firstName, null, firstName.isNotBlank())) }
    }

    fun updateLastName(lastName: String) {
        uiState.update { it.copy(lastName = FieldState(lastName, null, lastName.isNotBlank())) }
    }

    /** The error under the field waits for the field to lose focus (onEmailBlur). */
    fun updateEmail(email: String) {
        val isValid = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
        uiState.update { it.copy(email = FieldState(email, null, isValid), status = IdleState) }
    }

    /** No error while the field is empty; invalid text shows one. */
    fun onEmailBlur() {
        uiState.update {
            val showError = !it.email.isValid && it.email.value.isNotEmpty()
            it.copy(email = FieldState.withError(it.email, if (showError) "Please enter a valid email address." else null))
        }
    }

    /** Valid once every password rule holds. */
    fun updatePassword(password: String) {
        val isValid = password.length >= minPasswordLength &&
            passwordUppercaseRegex.containsMatchIn(password) &&
            passwordNumberRegex.containsMatchIn(password) &&
            passwordSpecialCharRegex.containsMatchIn(password)
        uiState.update { it.copy(password = FieldState(password, null, isValid), status = IdleState) }
    }

    fun updateTermsAccepted(accepted: Boolean) {
        uiState.update { it.copy(termsAccepted = accepted) }
    }

    /**
     * Creates the account from the three steps and signs in with it; an existing account goes to
     * [onExistingAccount] with the email.
     */
    fun signUp(onSuccess: () -> Unit, onExistingAccount: (String) -> Unit) {
        val state = uiState.value
        uiState.update { it.copy(status = LoadingStatus) }
        viewModelScope.launch {
            performSignUp(
                state.firstName.value.trim(),
                state.lastName.value.trim(),
                state.email.value.trim(),
                state.password.value,
                this@SignUpViewModel,
                onSuccess
            ) { onExistingAccount(it as String) }
        }
    }

    /**
     * Maps a failed sign up to an auth error; an already existing account is
     * reported to [onExistingAccount] with the given email.
     */
    fun handleSignUpError(error: Throwable?, email: String, onExistingAccount: (String) -> Unit) {
        Timber.e(error, "[SignUp] handleSignUpError called")
        val message = error?.message ?: ""
        Timber.d("[SignUp] Error message: $message")
        // Existing-account detection is an exact, case-sensitive substring match on the error
        // message. Any change to that text, or a null error (which gives an empty message), falls
        // through to the generic failure.
        val isExistingAccount = message.contains("A user with that username already exists", ignoreCase = false)
        Timber.d("[SignUp] isExistingAccount=$isExistingAccount")
        if (isExistingAccount) {
            Timber.d("[SignUp] Handling as existing account error")
            // The state is set to USERNAME_EXISTS before onExistingAccount runs, so anything the
            // callback triggers already sees the failure.
            uiState.update {
                it.copy(
                    status = ErrorStatus("An account with this email already exists", AuthError.USERNAME_EXISTS)
                )
            }
            onExistingAccount(email)
        } else {
            Timber.d("[SignUp] Handling as generic sign up error")
            uiState.update {
                it.copy(status = ErrorStatus("Sign up failed. Please try again.", AuthError.NONE))
            }
        }
        Timber.d("[SignUp] handleSignUpError completed, authState updated")
    }

    /**
     * Finishes account creation: a stored user without an id counts as a failure,
     * otherwise the new account is tracked and [onSuccess] is called.
     */
    fun handleAccountCreated(onSuccess: () -> Unit) {
        val user = Preferences.user
        // A stored user with an empty id counts as a failed creation. In that case there is no
        // reset, no tracking and no onSuccess call.
        if (user.id.isNotEmpty()) {
            MqttManager.reset()
            (x1_2.q() as GarrerixApplication).mqttManager.setUp(object : wd.a_2 { override fun invoke() = Unit }, object : wd.c_2 { override fun invoke(p1: Any?) = Unit }, false)
            // An analytics error is caught and logged so it cannot block the success state or
            // onSuccess. setUser below is not covered by this catch.
            try {
                AnalyticsTracker.trackEvent(
                    "Account Created",
                    mapOf(
                        "signup_type" to "organic",
                        "first_name" to user.firstName,
                        "last_name" to user.lastName,
                        "email" to user.email
                    )
                )
            } catch (e: Exception) {
                Timber.e(e, "Firebase Analytics Failure - Track create account")
            }
            AnalyticsTracker.identifyUser(user)
            // Success is published before onSuccess so the state is already final when the caller
            // navigates.
            uiState.update { it.copy(status = SuccessState()) }
            onSuccess()
        } else {
            uiState.update {
                it.copy(status = ErrorStatus("Account creation failed. Please try again.", AuthError.SIGN_IN_FAILED))
            }
        }
    }

}
