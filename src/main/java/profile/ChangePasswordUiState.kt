/*
 * Holds the change-password form: three typed passwords, an error message for each field plus a
 * general one, and flags for submitting and success, alongside the shared UiState flags. Every
 * property has a default, so ChangePasswordUiState() is an empty, idle form.
 */
package profile

import app.markdown.UiState

data class ChangePasswordUiState(
    val currentPassword: String = "",
    val newPassword: String = "",
    val confirmPassword: String = "",
    val currentPasswordError: String? = null,
    val newPasswordError: String? = null,
    val confirmPasswordError: String? = null,
    val generalError: String? = null,
    val isSubmitting: Boolean = false,
    val isSuccess: Boolean = false,
    override val shouldShowGrillPadding: Boolean = true,
    override val isLoading: Boolean = false,
    override val isError: Boolean = false
) : UiState {
    /**
     * Only shouldShowGrillPadding changes, and all typed text and errors are kept.
     */
    override fun copyWithGrillPadding(showPadding: Boolean): ChangePasswordUiState {
        return copy(shouldShowGrillPadding = showPadding)
    }
}
