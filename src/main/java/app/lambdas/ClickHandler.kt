/*
 * Handles clicks for several screens through one View.OnClickListener that switches on a fixed
 * integer kind and casts target to the type that kind expects. The actions are navigation steps:
 * swapping the current fragment for another and pushing the back stack, going back from an
 * activity, dismissing a dialog, sending the user to the store listing, or finishing the screen.
 * Any kind not matched by a branch is treated as an ActionItem, whose own callback runs. Both
 * fields are set once at construction and are never changed, so each instance always does the same
 * thing on every click.
 */
package app.lambdas

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.rendaren.DigitalGuideChapterOverviewActivity
import com.landevo.app.rendaren.DigitalGuideExitBulletActivity
import com.landevo.app.rendaren.DigitalGuideExitMediaActivity
import com.landevo.app.rendaren.DigitalGuideGlossaryActivity
import com.landevo.app.remote_config.ImmediateAttentionActivity
import com.landevo.app.splash.SplashScreenActivity
import com.landevo.app.util.Preferences

import app.screens.DigitalAssemblyFragment
import app.screens.DigitalAssemblyGuideFragment
import app.screens.LandingFragment
import app.screens.WelcomeFragment
import app.dialog.DismissableDialog
import items.ActionItem

/**
 * The kind and target must be paired by whoever builds this listener, because every branch casts
 * target without checking. For example, kind 14 with a target that is not a DismissableDialog
 * throws ClassCastException at click time, not at construction.
 */
public class ClickHandler(
    public val kind: Int,
    public val target: Any,
) : View.OnClickListener {
    // Roles 0-2 (Braze in-app message view internals), 3-7 (media3-ui settings and overflow controls) and 16-18 (Material text field end-icon delegates) are left out: the served libraries run their own.
    // Runs the click action selected by kind on target.
    override fun onClick(view: View): Unit {
        when (kind) {
            8 -> {
                val nextFragment = DigitalAssemblyFragment()
                val fragment: Fragment = target as DigitalAssemblyGuideFragment
                val supportFragmentManager: FragmentManager = fragment.requireActivity().supportFragmentManager
                val transaction = supportFragmentManager.beginTransaction()
                // The fragment's own id is used as the container id, so the new fragment takes the
                // place of the guide in the same container. The back stack entry lets Back return
                // to the guide.
                transaction.replace(fragment.id, nextFragment, null)
                transaction.addToBackStack(null)
                transaction.commit()
            }
            9 -> {
                val fragment: Fragment = target as LandingFragment
                // A stored user goes straight to the splash screen; otherwise the welcome screen is shown.
                if (!Preferences.user.isEmpty()) {
                    fragment.startActivity(Intent(fragment.requireContext(), SplashScreenActivity::class.java))
                    // Finishing the host activity keeps Back on the splash screen from returning
                    // to this landing screen.
                    fragment.requireActivity().finish()
                } else {
                    val supportFragmentManager: FragmentManager = fragment.requireActivity().supportFragmentManager
                    val transaction = supportFragmentManager.beginTransaction()
                    transaction.replace(fragment.id, WelcomeFragment(), null)
                    transaction.addToBackStack(null)
                    transaction.commit()
                }
            }
            // Kinds 10 to 13 all go back in the same way and differ only in the activity type they
            // cast to.
            10 -> (target as DigitalGuideChapterOverviewActivity).onBackPressed()
            11 -> (target as DigitalGuideExitBulletActivity).onBackPressed()
            12 -> (target as DigitalGuideExitMediaActivity).onBackPressed()
            13 -> (target as DigitalGuideGlossaryActivity).onBackPressed()
            14 -> (target as DismissableDialog).dismiss()
            15 -> {
                val activity = target as ImmediateAttentionActivity
                // The alert type is matched by exact string equality. Any other value, including
                // null, takes the finishAndRemoveTask branch.
                val attentionType = activity.alertType
                // An outdated app version sends the user to the store listing.
                if (attentionType == "AndroidMinimumVersion") {
                    // The market: URI is tried first. If no app handles it, the
                    // ActivityNotFoundException sends the same package id to the web listing
                    // instead.
                    try {
                        activity.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("market://details?id=" + activity.packageName),
                            ),
                        )
                    } catch (e: ActivityNotFoundException) {
                        activity.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName),
                            ),
                        )
                    }
                    activity.finish()
                } else {
                    // Unlike plain finish, this also removes the whole task, so the app leaves the
                    // recent tasks list too.
                    activity.finishAndRemoveTask()
                }
            }
            19 -> {
                (target as Activity).onBackPressed()
                // Read after going back, so this is whichever activity the application reports as
                // current at that point. If it is null, no keyboard handling runs.
                val currentActivity: Activity? = (x1_2.q() as com.landevo.app.GarrerixApplication).currentActivity
                if (currentActivity != null) {
                    // Hides the keyboard of the focused view.
                    try {
                        val currentFocus: View? = currentActivity.currentFocus
                        if (currentFocus != null) {
                            // Hiding with flags 0 and then clearing focus. Any exception is
                            // printed and swallowed, so a failure here does not break the click.
                            val systemService = x1_2.q().getSystemService("input_method")
                            (systemService as InputMethodManager)
                                .hideSoftInputFromWindow(currentFocus.windowToken, 0)
                            currentFocus.clearFocus()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                // The item is passed to its own callback, so one callback can serve many items.
                val item = target as ActionItem
                item.onClickAction.invoke(item)
            }
        }
    }

}
