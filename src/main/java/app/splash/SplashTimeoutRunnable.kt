/*
 * Runs the splash timeouts posted on the activity's handler, with kind choosing the effect. Kind 0
 * marks the view model as timed out and moves on to the destination. Any other kind shows a bottom
 * sheet offering retry or logout, wired to SplashCallbacks kinds 0 and 1. It shows nothing if
 * setup has completed or the activity is below RESUMED.
 */
package app.splash

import androidx.lifecycle.Lifecycle
import app.dialog.BottomSheetDialog
import com.landevo.app.R

class SplashTimeoutRunnable(
    private val activity: com.landevo.app.splash.SplashScreenActivity,
    private val kind: kotlin.Int
) : java.lang.Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                activity.viewModel?.timedOut = true
                activity.navigateToDestination()
            }
            else -> {
                val st = activity.viewModel
                // With no view model, only the lifecycle decides. For example, a resumed activity
                // with setupComplete false shows the dialog, while a paused one returns at once.
                if (((st != null && st.setupComplete) || !activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED))) {
                    return
                }
                timber.log.Timber.a.d(
                    "[SPLASH] Splash screen timeout reached after ${45000L}ms"
                )
                // cancelable is false, so the user has to pick one of the two buttons before the
                // splash can go on.
                BottomSheetDialog(
                    title = activity.getString(R.string.pairing_screen_timeout_title),
                    message = activity.getString(R.string.pairing_screen_timeout_text),
                    positiveButtonLabel = activity.getString(R.string.button_yes_retry),
                    positiveCallback = SplashCallbacks(
                        activity,
                        SplashCallbacks.ON_TIMEOUT_RETRY
                    ),
                    negativeButtonLabel = activity.getString(R.string.not_you_cancel_2),
                    negativeCallback = SplashCallbacks(
                        activity,
                        SplashCallbacks.ON_TIMEOUT_LOGOUT
                    ),
                    cancelable = false
                ).show(activity.getSupportFragmentManager(), null)
            }
        }
    }
}
