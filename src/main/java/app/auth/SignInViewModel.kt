/*
 * Holds the sign-in form as one SignInState flow and runs the sign-in. updateEmail and
 * updatePassword rewrite a field and reset status to IdleState. onEmailBlur adds the visible email
 * error, and signIn submits only when canSubmit allows. A successful AuthApi.signIn ends in
 * handleSignInResult, which counts a stored user with a non-empty id as signed in, restarts MQTT,
 * records analytics and then calls onSuccess. A failed request and an empty user id both end in
 * the same ErrorStatus.
 */
package app.auth

import com.landevo.app.GarrerixApplication
import android.app.Application
import android.util.Patterns
import androidx.lifecycle.AndroidViewModel
import app.analytics.AnalyticsTracker
import app.auth.state.FieldState
import app.auth.state.IdleState
import app.auth.state.LoadingStatus
import app.auth2.AuthApi
import app.lambdas.ActionDispatcher
import app.libraries.MultiPurposeHandler
import app.auth.state.ErrorStatus
import app.auth.state.SignInState
import app.auth.state.SuccessState
import app.mqtt.MqttManager
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.auth.model.AuthError
import com.landevo.app.util.Preferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber
import java.util.Locale

class SignInViewModel(application: Application) : AndroidViewModel(application) {

    val uiState = MutableStateFlow(
        SignInState(FieldState(), FieldState(), false, IdleState)
    )
    val uiStateFlow = uiState.asStateFlow()

    /** The error under the field waits for the field to lose focus (onEmailBlur). */
    fun updateEmail(email: String) {
        val isValid = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
        uiState.update { it.copy(email = FieldState(email, null, isValid), status = IdleState) }
    }

    /** An empty field never shows an error; only non-empty, invalid text does. */
    fun onEmailBlur() {
        uiState.update {
            val showError = !it.email.isValid && it.email.value.isNotEmpty()
            it.copy(email = FieldState.withError(it.email, if (showError) "Please enter a valid email" else null))
        }
    }

    fun updatePassword(password: String) {
        // A password counts as valid whenever it is non-empty; no length or format rule is applied
        // here.
        uiState.update { it.copy(password = FieldState(password, null, password.isNotEmpty()), status = IdleState) }
    }

    /**
     * Nothing happens unless the form can be submitted. The email is lowercased; sign-in stats are
     * cleared before the request, and the result goes through handleSignInResult.
     */
    fun signIn(onSuccess: () -> Unit) {
        val state = uiState.value
        if (!state.canSubmit()) return
        uiState.update { it.copy(status = LoadingStatus) }
        val email = state.email.value.trim().lowercase(Locale.ENGLISH)
        Preferences.clearSigninStats()
        // The success lambda does not touch uiState itself. It passes handleSignInResult and
        // ActionDispatcher(18, this, onSuccess) to MultiPurposeHandler(13).observeSelf.
        AuthApi.signIn(email, state.password.value, { MultiPurposeHandler(13).observeSelf({ handleSignInResult(this, onSuccess) }, ActionDispatcher(18, this, onSuccess)) }) { error ->
            Timber.a.f(error, "[SignIn] AuthApi.signIn onFailure called")
            uiState.update {
                it.copy(status = ErrorStatus("Sign in failed. Please try again.", AuthError.SIGN_IN_FAILED))
            }
        }
    }

    companion object {
        @JvmStatic
        fun handleSignInResult(signInViewModel: SignInViewModel, onSuccess: () -> Unit) {
            val user = Preferences.user
            // A successful request with an empty stored user id still ends as a failure, with the
            // same message as a rejected sign-in.
            if (user.id.length > 0) {
                // The MQTT manager is reset first and then set up again, with callbacks that do
                // nothing and false as the last argument.
                MqttManager.reset()
                (x1_2.q() as GarrerixApplication).mqttManager.setUp(object : wd.a_2 { override fun invoke() = Unit }, object : wd.c_2 { override fun invoke(p1: Any?) = Unit }, false)
                val email = user.email
                AnalyticsTracker.trackEvent(
                    "Signed In",
                    mapOf("email" to email)
                )
                AnalyticsTracker.identifyUser(user)
                signInViewModel.uiState.update { it.copy(status = SuccessState()) }
                // Runs after the update, so observers already see SuccessState.
                onSuccess()
            } else {
                signInViewModel.uiState.update {
                    it.copy(
                        status = ErrorStatus(
                            message = "Sign in failed. Please try again.",
                            errorType = AuthError.SIGN_IN_FAILED
                        )
                    )
                }
            }
        }
    }
}
