/*
 * Routes splash-screen events to the activity through one callback class, with kind choosing the
 * action. Kinds 0 and 1 retry or abandon after the timeout dialog. Kinds 2 and 4 restart the
 * startup flow for a recipe or learn entry. Kind 3 opens content directly. Any other kind goes to
 * the main or welcome screen. The two public constants are the kinds that SplashTimeoutRunnable
 * gives to the timeout dialog's buttons.
 */
package app.splash

import com.landevo.app.util.Preferences
import com.landevo.app.util.GarrerixApplicationNavItem
import com.landevo.app.util.GarrerixApplicationNavigationUtil

class SplashCallbacks(
    private val activity: com.landevo.app.splash.SplashScreenActivity,
    private val kind: kotlin.Int
) : (Any?) -> kotlin.Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Resetting setupComplete makes the timeout runnable treat the retried flow as
                // unfinished again.
                activity.viewModel?.setupComplete = false
                activity.startSplashFlow()
            }
            1 -> {
                Preferences.clearPreferencesForLogOut()
                timber.log.Timber.a.a("[SPLASH] Cancelling splash timeout timer")
                // Passing null removes every pending callback and message on the timeout handler,
                // so no timeout fires after this choice.
                activity.timeoutHandler.removeCallbacksAndMessages(null)
                activity.viewModel?.setupComplete = true
                activity.goToMainOrWelcome()
            }
            2 -> {
                // The value must be a String here; anything else makes the cast throw.
                val recipeId = value as String
                timber.log.Timber.a.a("Begin Network Calls onRecipe")
                activity.viewModel?.recipeId = recipeId
                activity.startSplashFlow()
            }
            3 -> {
                activity.startActivity(
                    GarrerixApplicationNavigationUtil.navigateTo(
                        GarrerixApplicationNavItem.DIRECT_TO_CONTENT,
                        activity,
                        value as String,
                        container
                    )
                )
                // Off the back stack, as the assembly link leaves it: resumed, the splash would open the link again.
                activity.finish()
            }
            4 -> {
                timber.log.Timber.a.a("Begin Network Calls onLearn")
                activity.startSplashFlow()
            }
            else -> {
                activity.goToMainOrWelcome()
            }
        }
    }

    companion object {
        const val ON_TIMEOUT_LOGOUT = 1
        const val ON_TIMEOUT_RETRY = 0
        /**
         * Container name passed to navigateTo for direct-content links.
         */
        private const val container = "DigitalGuide"
    }
}
