/*
 * Packs the steps of sign-up, learn content and grill pairing into one no-argument callback whose
 * kind, fixed at construction, picks the step that runs on each invoke. Most kinds either call
 * navigateUp or pass a route to q_2.g, and some pass a route to navController.f together with a
 * LearnNavGraphBuilder, ActionLambda or PairingNavHost built with a fixed number. Kind 4 leaves
 * this flow for the questionnaire Activity.
 */
package app.onboarding

import android.app.Activity
import com.google.android.gms.internal.measurement.z1_2
import com.landevo.app.burger.onboarding.OnBoardingActivity
import app.pairing.flow.ActionLambda
import com.landevo.app.network.graphql.model.ContentIDs
import app.learn.LearnNavGraphBuilder
import K3.q_2
import K3.E_2 as NavController
import app.pairing.ui2.PairingNavHost

class OnboardingNavigator(navController: NavController, kind: Int) : () -> Any? {
    /**
     * Any value outside 0..28 falls through to navigateUp, as many of the listed kinds also do.
     */
    @JvmField
    val kind: Int = kind

    @JvmField
    val navController: NavController = navController

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val builder = LearnNavGraphBuilder(19)
                navController.f("welcome", builder)
            }
            1 -> q_2.g(navController, "sign_up_email")
            2 -> navController.navigateUp()
            3 -> q_2.g(navController, "sign_up_password")
            4 -> {
                // After the account-created dialog the new account goes on to the questionnaire (it opens the main screen),
                // as the older sign-up does; sign_up_name would put the signed-in user back at the first sign-up step.
                val activity = navController.context as Activity
                // The on_boarding_showed flag is queued with apply before the questionnaire
                // starts, and finish then removes this Activity so Back does not return to
                // sign-up.
                z1_2.E(activity).edit().putBoolean("on_boarding_showed", true).apply()
                activity.startActivity(OnBoardingActivity.createIntentForQuestionnaire(activity, false))
                activity.finish()
            }
            5 -> navController.navigateUp()
            6 -> {
                val builder = LearnNavGraphBuilder(17)
                navController.f("account_created", builder)
            }
            7 -> {
                val key = ContentIDs.TERMS_AND_CONDITIONS.key
                // The content id's key is appended to the route as it stands, without any
                // encoding.
                val route = "learn_details/" + key
                q_2.g(navController, route)
            }
            8 -> {
                val key = ContentIDs.PRIVACY_POLICY.key
                val route = "learn_details/" + key
                q_2.g(navController, route)
            }
            9 -> navController.navigateUp()
            10 -> navController.navigateUp()
            11 -> navController.navigateUp()
            12 -> navController.navigateUp()
            // Kind 13 is the only step that guards navigateUp, so any Exception it throws does not
            // reach the caller.
            13 -> {
                val controller = navController
                try {
                    controller.navigateUp()
                } catch (e: Exception) {
                    // a failed back navigation is ignored here
                }
            }
            14 -> navController.navigateUp()
            15 -> {
                val action = ActionLambda(13)
                navController.f("finishing_up", action)
            }
            16 -> {
                val host = PairingNavHost(10)
                navController.f("search_for_grill", host)
            }
            17 -> q_2.g(navController, "bluetooth_off")
            18 -> navController.navigateUp()
            19 -> q_2.g(navController, "grill_nick_name")
            20 -> {
                val action = ActionLambda(12)
                navController.f("attempt_connection", action)
            }
            21 -> navController.navigateUp()
            22 -> q_2.g(navController, "user_denied_location")
            23 -> {
                val host = PairingNavHost(3)
                // The step value travels in the route's query part rather than in its path.
                navController.f("manual_entry?step=4", host)
            }
            24 -> {
                val host = PairingNavHost(14)
                navController.f("unable_to_connect_wifi", host)
            }
            25 -> navController.navigateUp()
            26 -> q_2.g(navController, "search_for_grill")
            27 -> q_2.g(navController, "bluetooth_off")
            28 -> q_2.g(navController, "user_denied_bluetooth")
            else -> navController.navigateUp()
        }
        // Unit is returned whichever branch ran, which satisfies the () -> Any? type.
        return Unit
    }
}
