/*
 * A function object taking a Throwable: it clears the AuthActivity's values and shows that error's
 * text.
 */
package com.landevo.app.auth

class SignOutErrorAction(
        private val authActivity: AuthActivity) : (Throwable) -> Unit
{
    override fun invoke(it: Throwable)
    {
        with(authActivity) {
            clearValues()
            error = it.toString()
            updateUi()
        }
    }
}
