/*
 * One value per failed check on the three change-password fields.
 */
package com.landevo.app.profile.change_password

enum class PasswordValidationError {
    CONFIRM_PASSWORD_IS_EMPTY,
    CURRENT_AND_NEW_PASSWORD_IS_SAME,
    CURRENT_PASSWORD_IS_EMPTY,
    NEW_AND_CONFIRM_DONT_MATCH,
    NEW_PASSWORD_IS_EMPTY
}
