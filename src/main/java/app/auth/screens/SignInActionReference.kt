/*
 * Runs one of several view-model actions for a bound function reference, picked by kind: sending a
 * password-reset link, showing email errors on sign-in or sign-up, validating a password change,
 * toggling a hero video, or navigating to resources. Each branch casts the bound receiver to the
 * view model it expects, so a kind paired with another receiver type fails with
 * ClassCastException. Kinds 0 to 2 update uiState through compareAndSet retry loops, while kind 5
 * assigns value directly. Any kind without a branch throws IllegalStateException.
 */
package app.auth.screens

import androidx.lifecycle.T_2

import kotlinx.coroutines.launch

import profile.ChangePasswordAction
import profile.ChangePasswordModel
import profile.ChangePasswordUiState
import app.auth.state.EmailFormState
import app.auth.state.LoadingStatus
import app.auth.state.FieldState
import app.auth.state.SignUpState
import app.auth.state.SignInState
import app.auth.ForgotPasswordViewModel
import app.auth.sendResetLink
import app.auth.SignInViewModel
import app.auth.SignUpViewModel
import app.zendatra.pairing.CtaViewModel

import com.landevo.app.network.graphql.model.ZendaTra

import functions.Action

import java.util.Locale
import java.util.regex.Pattern

import kotlin.jvm.internal.FunctionReferenceImpl

// Kind 10 (SplashScreenActivity.proceed exists nowhere) is left out, and so are 3, 4, 6, 7 and 11 (Compose config
// resolution, AndroidX content capture, Room's multi-instance invalidation teardown and Compose focus lookup and
// invalidation: library internals, run by the served libraries or the stand-ins): nothing constructs any of them.
class SignInActionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Action {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val forgotPasswordViewModel = receiver as ForgotPasswordViewModel
                val emailState = forgotPasswordViewModel.uiState
                val uiState = emailState.value as EmailFormState
                // Kind 0 only submits a valid email. An invalid one returns Unit and leaves state
                // unchanged.
                if (uiState.email.isValid) {
                    // Re-reads the value and retries until compareAndSet succeeds, so an update
                    // that lands between the read and the write is not overwritten.
                    while (true) {
                        val oldState = emailState.value
                        val newState = (oldState as EmailFormState).copy(status = LoadingStatus)
                        if (emailState.compareAndSet(oldState, newState)) break
                    }
                    // The email comes from the snapshot read before the loop, not from the state
                    // just written.
                    val email = uiState.email
                    val lowerCased = email.value.lowercase(Locale.ROOT)
                    val whitespace = Pattern.compile("\\s")
                    val normalizedEmail = whitespace.matcher(lowerCased).replaceAll("")
                    // The reset link is sent in a launched coroutine, so invoke returns Unit
                    // before the request finishes.
                    T_2.g(forgotPasswordViewModel).launch { forgotPasswordViewModel.sendResetLink(normalizedEmail) }
                }
                Unit
            }
            1 -> {
                val emailState = (receiver as SignInViewModel).uiState
                val email = (emailState.value as SignInState).email
                // An error shows only for a non-empty invalid email. With "" nothing is flagged,
                // and with "abc" judged invalid the message is set. A valid email passes null,
                // which clears any earlier error.
                val showError = !email.isValid && email.value.length > 0
                while (true) {
                    val oldState = emailState.value
                    val state = oldState as SignInState
                    // Each retry copies the freshly re-read state, so only the email field
                    // changes.
                    val newState = state.copy(
                        email = FieldState.withError(state.email, if (showError) "Please enter a valid email" else null)
                    )
                    if (emailState.compareAndSet(oldState, newState)) break
                }
                Unit
            }
            2 -> {
                val emailState = (receiver as SignUpViewModel).uiState
                val email = (emailState.value as SignUpState).email
                // Same rule as kind 1, with the sign-up wording of the message.
                val showError = !email.isValid && email.value.length > 0
                while (true) {
                    val oldState = emailState.value
                    val state = oldState as SignUpState
                    val newState = state.copy(
                        email = FieldState.withError(state.email, if (showError) "Please enter a valid email address." else null)
                    )
                    if (emailState.compareAndSet(oldState, newState)) break
                }
                Unit
            }
            // Checks run in order and the first failure wins: empty current, empty new, empty
            // confirm, mismatch, then new equal to current.
            5 -> {
                var isValid = false
                val changePasswordModel = receiver as ChangePasswordModel
                val uiState = changePasswordModel.uiState
                val currentState = uiState.value as ChangePasswordUiState
                val newPassword = currentState.newPassword
                // Field values come from currentState, but each result is copied from this second
                // read of value.
                val latestState = uiState.value as ChangePasswordUiState
                val currentPassword = currentState.currentPassword
                val validatedState = if (currentPassword.length == 0) {
                    latestState.copy(currentPasswordError = "Current password cannot be empty")
                } else if (newPassword.length == 0) {
                    latestState.copy(newPasswordError = "New password cannot be empty")
                } else {
                    val confirmPassword = currentState.confirmPassword
                    if (confirmPassword.length == 0) {
                        latestState.copy(confirmPasswordError = "Please confirm your new password")
                    } else if (newPassword != confirmPassword) {
                        latestState.copy(
                            newPasswordError = "Passwords do not match",
                            confirmPasswordError = "Passwords do not match"
                        )
                    } else if (currentPassword == newPassword) {
                        // Example: current "pw1", new "pw1" and confirm "pw1" pass the mismatch
                        // check and fail here.
                        latestState.copy(newPasswordError = "New password must be different from current password")
                    } else {
                        // Only this branch sets isValid and clears all four error fields.
                        isValid = true
                        latestState.copy(
                            currentPasswordError = null,
                            newPasswordError = null,
                            confirmPasswordError = null,
                            generalError = null
                        )
                    }
                }
                // The validation result is always written. When valid, it is then replaced by a
                // loading state built from that result, and that same result goes to
                // ChangePasswordAction.
                uiState.value = validatedState
                if (isValid) {
                    uiState.value = validatedState.copy(isLoading = true)
                    // The launched action gets validatedState, whose isLoading is not the true
                    // value just written, because that flag goes only into uiState.
                    T_2.g(changePasswordModel).launch { ChangePasswordAction(validatedState, changePasswordModel) }
                }
                Unit
            }
            8 -> {
                val ctaViewModel = receiver as CtaViewModel
                // When videoStarted is set, playVideo is called with null.
                if (ctaViewModel.videoStarted) {
                    ctaViewModel.playVideo(null)
                } else {
                    // careState.value is cast to ZendaTra. A missing video or an empty url is
                    // skipped without playing, and a non-empty url plays video.uri.
                    val video = (ctaViewModel.careState.value as ZendaTra).hero.video
                    if (video != null && video.url.length > 0) {
                        ctaViewModel.playVideo(video.uri)
                        // Set only after playVideo has been called with a video.
                        ctaViewModel.videoStarted = true
                    }
                }
                Unit
            }
            9 -> {
                val navController = (receiver as CtaViewModel).navController
                // Does nothing when navController is null.
                if (navController != null) {
                    navController.navigate("grill_care/resources")
                }
                Unit
            }
            else -> throw IllegalStateException("kind " + kind)
        }
    }
}
