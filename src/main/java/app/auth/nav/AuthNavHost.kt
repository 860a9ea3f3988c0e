package app.auth.nav

import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import com.google.android.gms.internal.measurement.z1_2
import com.landevo.app.burger.onboarding.OnBoardingActivity
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.ForgotPasswordViewModel
import app.auth.SignInViewModel
import app.auth.screens.ForgotPasswordScreen
import app.auth.screens.SignInScreen
import app.auth.screens.SuccessDialog
import app.home.NavRouteContent

/**
 * The auth flow of ComposeAuthActivity, starting at startDestination: the welcome slides, sign in
 * with forgot and reset password, and the three sign-up steps ending in the account-created
 * animation, and the terms and privacy articles. Signing in and finishing sign-up call onAuthenticated. Back at the first screen of the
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
        // welcome_splash and at the sign-up start), 12 and 13 the email and password steps, 15 reset password, 9 the terms
        // and privacy articles that sign-up links to.
        for ((route, role) in listOf("welcome" to 16, "welcome_splash" to 11, "sign_up_name" to 11, "sign_up_email" to 12,
            "sign_up_password" to 13, "reset_password/{email}" to 15, "learn_details/{contentId}" to 9)) {
            composable(route) { entry -> NavRouteContent(navController as K3.E_2, role).invoke(this, K3.j_2(entry), currentComposer, 0) }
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
        composable("forgot_password?email={email}") { entry ->
            val model: ForgotPasswordViewModel = viewModel()
            ForgotPasswordScreen(
                email = entry.arguments?.getString("email") ?: "",
                onBackClick = back,
                onResetSuccess = { navController.navigate("reset_password/" + model.uiState.value.email.value.trim()) { popUpTo("sign_in") } },
                viewModel = model,
            )
        }
        composable("account_created") {
            val activity = LocalActivity.current!!
            // The new account goes on to the onboarding questionnaire, which opens the main screen when done.
            SuccessDialog(onAnimationComplete = {
                z1_2.E(activity).edit().putBoolean("on_boarding_showed", true).apply()
                activity.startActivity(OnBoardingActivity.createIntentForQuestionnaire(activity, false))
                activity.finish()
            })
        }
    }
}
