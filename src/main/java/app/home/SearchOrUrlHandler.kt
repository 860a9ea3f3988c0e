/*
 * Handles a string picked in the UI in one of two modes, fixed by which constructor built the
 * instance: the context-first constructor sets index 0 and the callback-first one sets index 1.
 * Mode 0 treats the string as a search query, records an analytics event and forwards a category
 * to callback. Mode 1 treats the string as a URL and either forwards it to callback or, when
 * callback is null, starts a VIEW intent itself. Mode 0 returns Unit, while mode 1 returns a
 * Boolean.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.analytics.AnalyticsTracker
import com.landevo.app.R
import timber.log.Timber

class SearchOrUrlHandler : (Any?) -> Any {

    @JvmField
    val index: Int

    @JvmField
    val context: Context

    @JvmField
    val callback: ((Any?) -> Any?)?

    constructor(context: Context, callback: ((Any?) -> Any?)?) {
        // Argument order alone tells the two constructors apart, so swapping the arguments at a
        // call site changes the mode.
        this.index = 0
        this.context = context
        this.callback = callback
    }

    constructor(callback: ((Any?) -> Any?)?, context: Context) {
        this.index = 1
        this.callback = callback
        this.context = context
    }

    override fun invoke(p1: Any?): Any {
        when (index) {
            0 -> {
                val searchQuery = p1 as String
                val onNavigationCallback = callback
                val ctx = context

                try {
                    val trackingProperties = hashMapOf(
                        "search_item" to searchQuery
                    )
                    AnalyticsTracker.trackEvent(
                        "Quick Search Clicked",
                        trackingProperties,
                    )

                    // The generic "all" label searches without a category
                    val cat = if (searchQuery == ctx.getString(R.string.search_hint))
                        null
                    else
                        searchQuery

                    // A null callback throws here inside the try, so it is logged like any other
                    // failure and the method still returns Unit.
                    onNavigationCallback!!.invoke(cat)
                } catch (e: Exception) {
                    Timber.a.f(e, "HomeNavigation: Error navigating to search")
                }
                return Unit
            }
            else -> {
                val url = p1 as String
                val onUrlResolved = callback
                var success = true

                // When a callback exists its result is ignored and success stays true.
                if (onUrlResolved != null) {
                    onUrlResolved.invoke(url)
                } else {
                    var opened = false
                    try {
                        val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                        context.startActivity(intent)
                        opened = true
                    } catch (e: Exception) {
                        Timber.a.f(e, "Failed to open link: $url")
                    }
                    // False only when building or starting the intent threw, for example when no
                    // activity handles the URL.
                    success = opened
                }

                return success
            }
        }
    }
}
