/*
 * Reports home screen analytics: a screen view under the Home category, and a Featured Item event
 * whose label carries the item's type, sent through the application's default tracker.
 */
package com.landevo.app.burger.analytics

import com.google.android.gms.analytics.HitBuilders
import com.landevo.app.GarrerixApplication

object HomeAnalytics : GarrerixAnalytics() {
    private const val CATEGORY_HOME = "Home"
    private const val ACTION_FEATURED_ITEM = "Featured Item"

    @JvmStatic
    fun trackHomeScreenView() {
        trackScreenView(CATEGORY_HOME)
    }

    @JvmStatic
    fun trackHomeFeaturedItem(featuredItemType: String) {
        // The safe call drops the event silently when the application has no default tracker.
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_HOME)
                .setAction(ACTION_FEATURED_ITEM)
                .setLabel(LabelBuilder().add("Type", featuredItemType).build())
                .build()
        )
    }
}
