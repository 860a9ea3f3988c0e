/*
 * Opens external targets from a bound Context, with kind choosing among a shop item's site, a URL
 * string, a landscape orientation lock and a given intent. The URL-opening kinds differ only in
 * how failures are handled, from a toast to silence to logging.
 */
package app.landing

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.widget.Toast
import com.landevo.app.segment.ShopSegment
import app.effect.NoOpDisposableResult
import com.landevo.app.shop.ShopTabItem
import app.ui.OrientationRestorer
import com.landevo.app.compose.findActivity
import com.google.android.gms.internal.measurement.x1_2
import timber.log.Timber

// Role 3 (Navigation's saver restoring a NavController) is left out: the served Navigation runs its own.
/**
 * Callbacks bound to a [Context]; [kind] selects which one runs.
 */
class UrlLauncher(
    val context: Context,
    val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Every kind without its own branch falls to the final branch and treats p1 as an Intent.
     */
    override fun invoke(p1: Any?): Any? {
        val context = this.context
        return when (kind) {
            0 -> {
                val item = p1 as ShopTabItem
                try {
                    // The segment event is recorded before startActivity, so it is logged even
                    // when no activity can open the site.
                    ShopSegment.shopTabItemClicked(item)
                    context.startActivity(Intent(Intent.ACTION_VIEW, item.siteUri))
                } catch (e: ActivityNotFoundException) {
                    // Only ActivityNotFoundException is caught, and the toast takes its context
                    // from x1_2.q() rather than the bound context.
                    Toast.makeText(
                        x1_2.q(),
                        "Your device is not capable of navigation to this website.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                Unit
            }
            1 -> {
                val url = p1 as String
                try {
                    // Any exception from starting the activity is swallowed without logging.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    // No app can open the link; ignored
                }
                Unit
            }
            2 -> {
                val webUrl = p1 as String
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(webUrl)))
                } catch (e: Exception) {
                    Timber.a.f(e, "Failed to open web link: $webUrl")
                }
                Unit
            }
            4 -> {
                // Locks the activity to landscape; the result restores the previous orientation
                val activity = context.findActivity()
                if (activity == null) {
                    // Without an activity the orientation is left alone and a no-op result is
                    // returned.
                    NoOpDisposableResult(1)
                } else {
                    // The previous orientation is read before landscape is forced, so the returned
                    // OrientationRestorer can put back exactly that value.
                    val requestedOrientation = activity.requestedOrientation
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    OrientationRestorer(requestedOrientation, activity)
                }
            }
            5 -> {
                val url = p1 as String
                // Unlike kinds 1 and 2, the URL is logged before the attempt as well as on
                // failure.
                Timber.a.a("Opening link: $url")
                try {
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    Timber.a.f(e, "Failed to open link: $url")
                }
                Unit
            }
            else -> {
                val shareIntent = p1 as Intent
                // There is no catch here, so an ActivityNotFoundException propagates to the
                // caller.
                context.startActivity(shareIntent)
                Unit
            }
        }
    }
}
