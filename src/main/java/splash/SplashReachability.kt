package splash

import com.landevo.app.splash.SplashScreenActivity
import com.landevo.app.util.Reachability

/**
 * kind 1 runs once the network is reachable and starts the splash flow. kind 2 is the deep-link
 * handler's plain continuation and starts the splash flow too. kind 3 is its fallback for a link
 * it cannot use: the reachability check of a launch without a deep link. kind 0 is handed to
 * SplashState and goes on to main or welcome.
 */
class SplashReachability(
    private val activity: SplashScreenActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1, 2 -> activity.startSplashFlow()
            3 -> Reachability.checkReachability(activity.supportFragmentManager, SplashReachability(activity, 1))
            else -> activity.goToMainOrWelcome()
        }
    }
}
