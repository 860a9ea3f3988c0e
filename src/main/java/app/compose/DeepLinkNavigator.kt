/*
 * Runs a no-argument deep-link action chosen by a type code set at construction. Type 0 and every
 * code other than 1 send the main view model's event callbacks to DialogPhase.HOME, differing only
 * in the log line.
 */
package app.compose

import app.config.AppInfo
import app.dialog.BottomSheetDialog
import app.landing.DialogPhase
import app.landing.LandingLambda
import com.landevo.app.R
import com.landevo.app.burger.startup.MainActivity
import timber.log.Timber

class DeepLinkNavigator(
        private val activity: MainActivity,
        private val type: Int
) : () -> Unit {
    override operator fun invoke() {
        when (type) {
            0 -> {
                Timber.a.a("\ud83d\udd17 Deep link fallback - navigating to home")
                activity.getMainViewModel().eventCallbacks.navigateTo(DialogPhase.HOME)
            }
            1 -> {
                // The sheet appears only when the version code is above 1730; otherwise this
                // branch does nothing. DeepLinkActions type 3 casts its argument to
                // BottomSheetDialog, so the sheet must pass itself to that action.
                if (AppInfo.versionCode > 1730L) {
                    // The positive action opens the app's store listing
                    BottomSheetDialog(
                            null,
                            activity.getString(R.string.deep_link_content_not_found),
                            activity.getString(R.string.deep_link_recipe_not_found),
                            activity.getString(R.string.deep_link_grill_not_found),
                            DeepLinkActions(activity, 3),
                            activity.getString(R.string.deep_link_sign_in_required),
                            LandingLambda(6),
                            false
                    ).show(activity.supportFragmentManager, null)
                }
            }
            else -> {
                Timber.a.a("\ud83d\udd17 Deep link app shortcut (/m)")
                activity.getMainViewModel().eventCallbacks.navigateTo(DialogPhase.HOME)
            }
        }
    }
}
