/*
 * Reports the TV listing and filter screens to Google Analytics. Each method first sends a screen
 * view through the inherited trackScreenView and then sends an event in the "Garrerix-TV"
 * category. No hit goes out when the application's tracker is null.
 */
package com.landevo.app.burger.analytics

import com.google.android.gms.analytics.HitBuilders
import com.landevo.app.GarrerixApplication
import java.util.stream.Collectors

object GarrerixTVAnalytics : GarrerixAnalytics() {
    private const val CATEGORY_TV = "Garrerix-TV"
    private const val ACTION_LISTING = "Listing"
    private const val ACTION_FILTERS = "Filters"

    @JvmStatic
    fun sendGarrerixTVListingEvent() {
        trackScreenView("Garrerix-TV Listing")

        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_TV)
                .setAction(ACTION_LISTING)
                .build()
        )
    }

    @JvmStatic
    fun sendGarrerixTVFiltersEvent(filters: Set<String>) {
        trackScreenView("Garrerix-TV Filters")

        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_TV)
                .setAction(ACTION_FILTERS)
                .setLabel(
                    LabelBuilder()
                        .add("Filters", filters.stream().collect(Collectors.joining(", ")))
                        .build()
                )
                .build()
        )
    }
}
