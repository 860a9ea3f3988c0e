package app.auth.nav

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.SignInViewModel
import app.auth.screens.SignInScreen
import app.home.NavRouteContent

/**
 * The auth flow of ComposeAuthActivity, starting at startDestination: the welcome slides, sign in
 * with forgot and reset password, and the three sign-up steps ending in the account-created
 * animation, and the terms and privacy articles. Signing in calls onAuthenticated. Back at the first screen of the
 * back stack calls onBack.
 */
@Composable
fun AuthNavHost(
    navController: NavHostController,
    startDestination: String,
    onAuthenticated: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier
) {
    val back: () -> Unit = { if (!navController.popBackStack()) onBack() }
    NavHost(navController = navController, startDestination = startDestination, modifier = modifier) {
        // NavRouteContent's routes: 16 the welcome's buttons (Sign in, and Sign up to welcome_splash), 11 the name step (at
        // welcome_splash and at the sign-up start), 12 and 13 the email and password steps, 10 the account-created dialog,
        // 14 forgot password, 15 reset password, 9 the terms and privacy articles that sign-up links to.
        for ((route, role) in listOf("welcome" to 16, "welcome_splash" to 11, "sign_up_name" to 11, "sign_up_email" to 12,
            "sign_up_password" to 13, "account_created" to 10, "forgot_password?email={email}" to 14, "reset_password/{email}" to 15,
            "learn_details/{contentId}" to 9)) {
            // Navigation 2.7.7 reads no values out of a start route, so reset_password/<email> (the start for the emailed
            // reset link) gives its email as the argument's default.
            val arguments = if (role == 15) listOf(navArgument("email") { defaultValue = startDestination.substringAfter("reset_password/", "") }) else emptyList()
            composable(route, arguments) { entry -> NavRouteContent(navController as K3.E_2, role).invoke(this, K3.j_2(entry), currentComposer, 0) }
        }
        // Sign in; existing_account (NavigationAction 19, from a sign-up with a taken email) opens it with that email.
        for (route in listOf("sign_in", "existing_account/{email}")) composable(route) { entry ->
            val model: SignInViewModel = viewModel()
            entry.arguments?.getString("email")?.let { email -> LaunchedEffect(Unit) { model.updateEmail(email) } }
            SignInScreen(
                onBackClick = back,
                onForgotPasswordClick = { email -> navController.navigate("forgot_password?email=$email") },
                onSignInSuccess = onAuthenticated,
                viewModel = model,
            )
        }
    }
}
