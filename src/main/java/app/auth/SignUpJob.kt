package app.auth

import com.landevo.app.auth.network.AuthApi
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * The sign-up coroutine body: creates the account, then signs in with the same email and password.
 * The sign-in success chain fetches the user and finishes with onSuccess; either failure goes to
 * the view model's sign-up error handling, which reports an existing account to onExistingAccount.
 */
fun SignUpJob(
    firstName: String,
    lastName: String,
    email: String,
    password: String,
    viewModel: SignUpViewModel,
    onSuccess: () -> Any?,
    onExistingAccount: (Any?) -> Any?
): suspend CoroutineScope.() -> Unit = {
    val done = object : wd.a_2 { override fun invoke(): Any? = onSuccess() }
    val existing = object : wd.c_2 { override fun invoke(p1: Any?): Any? = onExistingAccount(p1) }
    AuthApi.signUp(firstName, lastName, email, password, {
        Timber.d("[SignUp] AuthApi.signUp onSuccess called")
        AuthApi.signIn(email, password, { SignInSuccessHandler(viewModel, done, 0).invoke() },
            { SignUpFailureHandler(viewModel, email, existing, 0).invoke(it) })
    }, { SignUpFailureHandler(viewModel, email, existing, 1).invoke(it) })
}
