/*
 * Maps an integer chosen at construction to one fixed action on the stored navController, run when
 * the instance is invoked with no arguments. The indices fall into three groups: some call h(),
 * some pass a literal or built route string to q_2.g, and 27 plus any unlisted index call f with
 * "sign_in" and a LearnNavGraphBuilder. Only 0 and 21 catch and log exceptions; the rest let them
 * reach the caller. ComposableScreenBuilder uses indices 9 to 12 for its account screen.
 */
package app.home

import K3.E_2
import K3.q_2
import app.learn.LearnNavGraphBuilder
import com.landevo.app.network.graphql.model.ContentIDs
import timber.log.Timber

class NavigationCallback : () -> Any {

    @JvmField
    val index: Int

    @JvmField
    val navController: E_2

    constructor(navController: E_2, index: Int) {
        this.index = index
        this.navController = navController
    }

    override fun invoke(): Any {
        when (index) {
            0 -> {
                val nav = navController
                // Indices 0 and 21 both call h() and differ only in the log prefix written when it
                // throws.
                try {
                    nav.h()
                } catch (e: Exception) {
                    Timber.a.f(e, "HomeNavigation: Error navigating back from search")
                }
            }

            1 -> {
                navController.h()
            }

            2 -> {
                q_2.g(navController, "profile")
            }

            3 -> {
                q_2.g(navController, "change_password")
            }

            4 -> {
                navController.h()
            }

            5 -> {
                // Routes for 5 and 6 append the ContentIDs key without encoding, giving
                // "learn_details/" followed by the key.
                val termsId = ContentIDs.TERMS_AND_CONDITIONS.key
                val termsRoute = StringBuilder().append("learn_details/")
                    .append(termsId).toString()
                q_2.g(navController, termsRoute)
            }

            6 -> {
                val privacyPolicyId = ContentIDs.PRIVACY_POLICY.key
                val privacyRoute = StringBuilder().append("learn_details/")
                    .append(privacyPolicyId).toString()
                q_2.g(navController, privacyRoute)
            }

            7, 8, 9 -> {
                navController.h()
            }

            10 -> {
                q_2.g(navController, "settings")
            }

            11 -> {
                q_2.g(navController, "saved_recipes")
            }

            12 -> {
                q_2.g(navController, "following_list")
            }

            13, 14, 15, 16, 17, 18, 19, 20 -> {
                navController.h()
            }

            21 -> {
                val nav = navController
                try {
                    nav.h()
                } catch (e: Exception) {
                    Timber.a.f(e, "LearnNavigation: Error navigating back from search")
                }
            }

            22 -> {
                Timber.a.a("LearnNavigation: Navigating to learn search")
                // Concatenates to the fixed route "search/LEARN".
                val searchRoute = "search/" + "LEARN"
                q_2.g(navController, searchRoute)
            }

            23, 24 -> {
                navController.h()
            }

            25 -> {
                q_2.g(navController, "sign_in")
            }

            26 -> {
                q_2.g(navController, "welcome_splash")
            }

            27 -> {
                val loginBuilder = LearnNavGraphBuilder(15)
                // Unlike the other branches this calls f with a builder argument; 27 and the
                // fallback differ only in the builder index, 15 versus 18.
                navController.f("sign_in", loginBuilder)
            }

            28 -> {
                navController.h()
            }

            else -> {
                // Reached by 29 and by any other unlisted index, negative ones included.
                val loginBuilder = LearnNavGraphBuilder(18)
                navController.f("sign_in", loginBuilder)
            }
        }

        // Every branch returns Unit, so the result carries no status.
        return Unit
    }
}
