package app.splash

import com.landevo.app.splash.SplashScreenActivity

/**
 * kind 0 runs when the splash animation has finished: the splash counts as timed out, and once
 * setup is complete it navigates on. Before that, goToMainOrWelcome navigates when setup ends.
 */
class SplashActions(
    private val activity: SplashScreenActivity,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        val state = activity.viewModel ?: return
        state.timedOut = true
        if (state.setupComplete) {
            activity.navigateToDestination()
        }
    }
}
