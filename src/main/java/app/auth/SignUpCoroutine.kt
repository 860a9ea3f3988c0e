/*
 * Starts account sign-up for a name, email and password. The success handler is an AuthLambda of
 * kind 0, which signs in with the same credentials. The failure handler is built with mode 1. Both
 * go to the callback object handed to enqueue, so the function returns before the outcome is
 * known.
 */
package app.auth

import app.auth2.AuthApi
import com.landevo.app.auth.model.SignUpRequest
import com.landevo.app.auth.model.UserAttribute
import timber.log.Timber

suspend fun performSignUp(
    firstName: String,
    lastName: String,
    email: String,
    password: String,
    vm: SignUpViewModel,
    navigateToNext: () -> Unit,
    onError: (Any?) -> Unit
) {
    // The slot order email, password, vm, navigateToNext, onError is the order kind 0 reads back.
    val success = AuthLambda(email, password, vm, navigateToNext, onError, 0)
    val error = SignUpFailureHandler(vm, email, onError, 1)
    Timber.a.a(
        "[AuthApi.signUp] Called with email=" + email + ", firstName=" + firstName + ", lastName=" + lastName
    )
    // The email is used as the username and is also sent as the email attribute, next to
    // given_name and family_name.
    val request = SignUpRequest(
        username = email,
        password = password,
        userAttributes = listOf(
            UserAttribute("given_name", firstName),
            UserAttribute("family_name", lastName),
            UserAttribute("email", email)
        )
    )
    Timber.a.a(
        "[AuthApi.signUp] Request: username=" + request.username + ", userAttributes=" + request.userAttributes
    )
    AuthApi.api.signUp(request).enqueue(io.sentry.internal.debugmeta.c_2(17, success, error))
}
