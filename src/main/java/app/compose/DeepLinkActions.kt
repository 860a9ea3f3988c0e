/*
 * Runs one of several one-argument deep-link actions, chosen by the type code fixed at
 * construction, so one class can serve as many callback bodies. The type also decides how the
 * untyped argument is cast: a Boolean for the guide-result branches, a BottomSheetDialog for the
 * store branch, and a String id for the recipe, guide, learn-category and grill branches. Branch 4
 * chains into branch 1 by building a new instance with type 1 and passing it to the guide load's
 * subscribe. DeepLinkNavigator creates a type-3 instance for its dialog. Each branch works through
 * the MainActivity it holds, mostly by starting activities.
 */
package app.compose

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.cms.GuideRepository
import app.dialog.BottomSheetDialog
import app.rendaren.DigitalGuideNavigator
import app.grill.cache.GrillCache
import app.landing.DispatchingCallback
import app.landing.LandingLambda
import com.google.android.gms.internal.measurement.x1_2
import com.landevo.app.burger.startup.MainActivity
import com.landevo.app.util.GarrerixApplicationNavItem
import com.landevo.app.util.GarrerixApplicationNavigationUtil
import com.landevo.app.util.enumeration.CarouselNodeType
import timber.log.Timber

/**
 * The caller must pair the type with the matching argument. A wrong pairing makes the unchecked
 * cast throw, a null argument fails every cast, and any code outside 0 to 5 (negative ones
 * included) takes the grill branch.
 */
class DeepLinkActions(
        private val activity: MainActivity,
        private val type: Int
) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (type) {
            0 -> {
                // The guide opens at index 0 only when the argument is true and the repository
                // holds at least one page. A false argument and an empty page list both lead to
                // the toast.
                if (data as Boolean && GuideRepository.pages.isNotEmpty()) {
                    activity.startActivity(
                            DigitalGuideNavigator.intentForIndex(
                                    0,
                                    activity,
                                    false
                            )
                    )
                } else {
                    Toast.makeText(
                            x1_2.q(),
                            "Ooops!",
                            Toast.LENGTH_LONG
                    )
                            .show()
                }
            }
            // This is the same check as branch 0 with a different message. Branch 4 hands an
            // instance of this branch to its guide load.
            1 -> {
                if (data as Boolean && GuideRepository.pages.isNotEmpty()) {
                    activity.startActivity(
                            DigitalGuideNavigator.intentForIndex(
                                    0,
                                    activity,
                                    false
                            )
                    )
                } else {
                    Toast.makeText(
                            x1_2.q(),
                            "Guide not found!",
                            Toast.LENGTH_LONG
                    )
                            .show()
                }
            }
            2 -> {
                // The string is passed to navigateTo as the content id, together with the RECIPE
                // type name.
                val uuid = data as String
                Timber.a.a("\ud83d\udd17 Deep link recipe: $uuid")
                activity.startActivity(GarrerixApplicationNavigationUtil.navigateTo(GarrerixApplicationNavItem.DIRECT_TO_CONTENT, activity, uuid, CarouselNodeType.RECIPE.typename))
            }
            3 -> {
                (data as BottomSheetDialog).let { dialog ->
                    try {
                        // The market URI is tried first. If no activity handles it, startActivity
                        // throws ActivityNotFoundException and the https listing is opened
                        // instead.
                        activity.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName))
                        )
                    } catch (anfe: ActivityNotFoundException) {
                        // No store app installed, fall back to the web listing
                        activity.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName))
                        )
                    }

                    // Dismissal comes after either launch, so the dialog closes whichever listing
                    // was opened.
                    dialog.dismiss()
                }
            }
            4 -> {
                val key = data as String
                Timber.a.a("\ud83d\udd17 Deep link digital guide: $key")
                // The let receiver is unused; the block only scopes the subscription.
                let { _ ->
                    val sub =
                            GuideRepository.loadGuide(key)
                                    .subscribe(
                                            DispatchingCallback(
                                                    6,
                                                    DeepLinkActions(activity, 1)
                                            ),
                                            DispatchingCallback(
                                                    7,
                                                    LandingLambda(5)
                                            )
                                    )
                    // Only a non-null handle is kept in the activity's compositeDisposable, so it
                    // can be disposed along with the others held there.
                    if (sub != null) {
                        activity.compositeDisposable.add(sub)
                    }
                }
            }
            5 -> {
                // The string travels as the EXTRA_OPEN_LEARN_CATEGORY extra of an explicit Intent
                // back to MainActivity.
                activity.startActivity(Intent(activity, MainActivity::class.java).putExtra(MainActivity.EXTRA_OPEN_LEARN_CATEGORY, data as String))
            }
            else -> {
                // The grill is selected in GrillCache before the grill-control screen is started,
                // so the selection is already set when navigation happens.
                val uuid = data as String
                Timber.a.a("\ud83d\udd17 Deep link grill control: $uuid")
                GrillCache.selectGrill(uuid)
                activity.startActivity(GarrerixApplicationNavigationUtil.navigateTo(GarrerixApplicationNavItem.GRILL_CONTROL, activity))
            }
        }
    }
}
