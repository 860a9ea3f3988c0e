package app.auth.state

import com.landevo.app.auth.model.AuthError

/**
 * One text field of an auth form: the text typed, the message shown under it (null shows none) and
 * whether the text passes the field's check.
 */
data class FieldState(
    val value: String = "",
    val error: String? = null,
    val isValid: Boolean = false
) {
    companion object {
        /** The same field with error shown under it; null clears the message. */
        @JvmStatic
        fun withError(state: FieldState, error: String?): FieldState = state.copy(error = error)
    }
}

/** Where the submission of an auth form stands. */
sealed interface FormStatus

/** Nothing submitted yet, or edited since the last answer. */
object IdleState : FormStatus

/** Submitted; the form is disabled until the answer comes. */
object LoadingStatus : FormStatus

/** The server accepted the submission. */
class SuccessState : FormStatus

/** The submission failed; message is shown under the form. */
class ErrorStatus(val message: String, val errorType: AuthError) : FormStatus

/** The sign-in form. Done on the keyboard and the button submit only when isFormValid holds. */
data class SignInState(
    val email: FieldState,
    val password: FieldState,
    val isError: Boolean,
    val status: FormStatus
) {
    val isFormValid: Boolean get() = email.isValid && password.isValid

    /** A valid form not already being submitted. */
    fun canSubmit(): Boolean = isFormValid && status !is LoadingStatus
}

/** The forgot-password form: one email field. The link counts as sent once status is a success. */
data class EmailFormState(
    val email: FieldState,
    val status: FormStatus,
    val isLoading: Boolean
) {
    val isResetLinkSent: Boolean get() = status is SuccessState
}

/** The three sign-up steps: name, email, then password with the terms checkbox. */
data class SignUpState(
    val firstName: FieldState,
    val lastName: FieldState,
    val email: FieldState,
    val isError: Boolean,
    val password: FieldState,
    val termsAccepted: Boolean,
    val status: FormStatus
)
