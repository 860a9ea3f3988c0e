package com.landevo.app.auth

import android.os.Bundle

import app.auth.nav.ResetPasswordContent
import app.bridge.BridgeActivity
import app.composables.ComposableFunction
import app.content.ContentHost

/**
 * The password reset the auth API asks for (PASSWORD_RESET_REQUIRED): the reset screen on its own,
 * whose back goes to sign in and whose close ends the task.
 */
class ResetPasswordActivity : BridgeActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ContentHost.setContent(this, ComposableFunction(ResetPasswordContent(this, 0), true, -1577412411))
    }
}
