/*
 * Runs one of three sign-in steps for a SignInViewModel, chosen by kind. Kind 0 checks canSubmit,
 * moves uiState to LoadingStatus through a compareAndSet retry loop, clears stored sign-in stats
 * and hands the lowercased email, the password and onSuccess to a SignUpAction. Kind 1 builds a
 * kind-2 handler and an ActionDispatcher and passes both to MultiPurposeHandler(13).observeSelf.
 * Kind 2, and any other kind, passes viewModel and onSuccess to
 * SignInViewModel.handleSignInResult.
 */
package app.auth.screens

import androidx.lifecycle.T_2

import app.auth.state.LoadingStatus
import app.auth.state.SignInState
import app.auth.SignUpAction
import app.auth.SignInViewModel

import com.landevo.app.util.Preferences

import Hd.y_2

import app.lambdas.ActionDispatcher

import functions.Action

import app.libraries.MultiPurposeHandler

import java.util.Locale

class SignInSuccessHandler(val viewModel: SignInViewModel, val onSuccess: () -> Any?, val kind: Int) : Action {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val viewModel = this.viewModel
                val onSuccess = this.onSuccess
                val uiState = viewModel.uiState
                val value = uiState.value as SignInState
                // When canSubmit is false, nothing is changed and Unit is returned.
                if (value.canSubmit()) {
                    while (true) {
                        val oldState = uiState.value
                        if (uiState.compareAndSet(oldState, (oldState as SignInState).copy(status = LoadingStatus))) break
                    }
                    val email = value.email.value.lowercase(Locale.ENGLISH)
                    val password = value.password
                    Preferences.clearSigninStats()
                    y_2.x(T_2.g(viewModel), null, null, SignUpAction(email, password.value, viewModel, object : wd.a_2 { override fun invoke() = onSuccess() }, null), 3)
                }
                return Unit
            }
            1 -> {
                MultiPurposeHandler(13).observeSelf(
                    SignInSuccessHandler(viewModel, onSuccess, 2),
                    ActionDispatcher(18, viewModel, onSuccess)
                )
                return Unit
            }
            else -> {
                SignInViewModel.handleSignInResult(viewModel, onSuccess as () -> Unit)
                return Unit
            }
        }
    }
}
