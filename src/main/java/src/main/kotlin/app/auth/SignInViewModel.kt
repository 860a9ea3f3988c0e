package app.auth

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.analytics.AnalyticsTracker
import app.auth.state.FieldState
import app.auth.state.IdleState
import app.auth.state.ErrorStatus
import app.auth.state.SignInState
import app.auth.state.SuccessState
import app.mqtt.MqttManager
import app.tracking.TrackingCallback
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.auth.model.AuthError
import com.landevo.app.util.Preferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SignInViewModel(application: Application) : AndroidViewModel(application) {

    val uiState = MutableStateFlow(
        SignInState(FieldState(), FieldState(), false, IdleState)
    )
    val uiStateFlow = uiState.asStateFlow()

    companion object {
        @JvmStatic
        fun handleSignInResult(signInViewModel: SignInViewModel, onSuccess: () -> Unit) {
            val user = Preferences.user
            if (user.id.length > 0) {
                MqttManager.reset()
                x1_2.q().c.q(c6.a_2(21), TrackingCallback(26), false)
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
