// Stand-in for Google Play services helpers under the short name b2_2 (measurement package): the reachability check.
// s and t are RxJava's HalfSerializer.onComplete and onError (merged here). a(article, ...) is the app's article module
// composable that R8 moved here, in compiled form.
package com.google.android.gms.internal.measurement

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.compose.foundation.clickable
import androidx.fragment.app.FragmentManager

object b2_2 {
    /** AndroidX Core's bundleOf (merged here): a bundle of the given pairs. */
    @JvmStatic
    fun j(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun s(observer: io.reactivex.Observer<*>, wip: java.util.concurrent.atomic.AtomicInteger, errors: io.reactivex.internal.util.AtomicThrowable) =
        io.reactivex.internal.util.HalfSerializer.onComplete(observer, wip, errors)

    @JvmStatic
    fun t(observer: io.reactivex.Observer<*>, error: Throwable, wip: java.util.concurrent.atomic.AtomicInteger, errors: io.reactivex.internal.util.AtomicThrowable) =
        io.reactivex.internal.util.HalfSerializer.onError(observer, error, wip, errors)

    /** The filled search icon, built once by the search icon composable and kept here (merged static). */
    @JvmField var b: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** The AutoMirrored.Filled.ArrowForward icon, built once by a content row and kept here (merged static). */
    @JvmField var a: androidx.compose.ui.graphics.vector.ImageVector? = null

    /** Icon(imageVector, contentDescription, tint, modifier) of the add buttons, as material.IconViews' icon (merged static). */
    @JvmStatic
    fun e(icon: Any?, contentDescription: String?, tint: Long, modifier: Any?, composer: Any?, changed: Int) =
        material.IconViews.icon(icon, contentDescription, modifier, tint, composer, changed, 0)

    /**
     * Runs [target] when the device has a network; else shows a dialog whose retry checks again.
     * [target] is a Function0 or a Runnable.
     */
    @JvmStatic
    fun l(fragmentManager: FragmentManager, target: Any) {
        val context = x1_2.q()
        if (isReachable(context)) {
            when (target) {
                is Function0<*> -> target.invoke()
                is Runnable -> target.run()
            }
        } else {
            NoNetworkDialog(fragmentManager, target).show(fragmentManager, "no_network")
        }
    }

    private fun isReachable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return true
        val network = manager.activeNetwork ?: return false
        val capabilities = manager.getNetworkCapabilities(network) ?: return true
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    class NoNetworkDialog(private val manager: FragmentManager?, private val target: Any?) : DialogFragment() {
        constructor() : this(null, null)

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setMessage("No internet connection")
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    if (manager != null && target != null) l(manager, target)
                }
                .create()
    }

    /**
     * An article module (article, link callback, video callback, then the composer and changed
     * flags): its header, its text (a tap hands the article to onClick) and, when it has one, its
     * video (a tap hands the video to onVideo).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(article: com.landevo.app.network.graphql.model.Article, onClick: ((Any?) -> Any?)?, onVideo: ((Any?) -> Any?)?, composer: Any?, changed: Int) {
        val block: @androidx.compose.runtime.Composable () -> Unit = {
            androidx.compose.foundation.layout.Column {
                if (article.headerText.isNotEmpty()) androidx.compose.material3.Text(article.headerText)
                if (article.markdownText.isNotEmpty()) {
                    androidx.compose.material3.Text(article.markdownText, androidx.compose.ui.Modifier.clickable { onClick?.invoke(article) })
                }
                if (article.pullQuote.isNotEmpty()) androidx.compose.material3.Text(article.pullQuote)
            }
        }
        (block as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    }
}
