package com.landevo.app.util.constant

import android.util.Patterns
import java.util.regex.Pattern

/**
 * Patterns the account forms check input against.
 */
object RegexKeys {
    /** An e-mail address, as Android's own pattern reads it. */
    val USER_ACCOUNT_EMAIL_ADDRESS: Pattern = Patterns.EMAIL_ADDRESS

    /**
     * A password holding at least one of the special characters the sign-in service accepts
     * (the set of Constants.USER_ACCOUNT_PASSWORD_REGEX); matched against the whole password.
     */
    const val USER_ACCOUNT_SPECIAL_CHARACTERS_REGEX: String = ".*[\\^$*.\\[\\]{}()?\\-“+=!@#%&/,><’:;|_~`].*"
}
