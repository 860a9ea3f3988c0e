/*
 * Keeps sign-up entries in memory between steps, starting empty or false.
 */
package com.landevo.app.auth.sign_up

import androidx.lifecycle.ViewModel

class SignUpFlowViewModel : ViewModel() {
    var firstName: String = ""
    var lastName: String = ""
    var email: String = ""
    var canAdvanceEmail: Boolean = false
}
