/*
 * A no-argument function object that clears the AuthActivity's values and reports sign-out
 * success.
 */
package com.landevo.app.auth

class SignOutAction(private val authActivity: AuthActivity) : () -> Unit
{
    override fun invoke()
    {
        with(authActivity) {
            clearValues()
            error = "sign out success"
            updateUi()
        }
    }
}
