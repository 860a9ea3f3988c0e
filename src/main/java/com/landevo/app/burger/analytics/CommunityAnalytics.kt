/*
 * Sends two video events under the community category to the application's default tracker. When
 * that tracker is null, the event is dropped without error. The video event labels its link
 * through LabelBuilder, while the see-all event carries no label.
 */
package com.landevo.app.burger.analytics

import com.google.android.gms.analytics.HitBuilders
import com.landevo.app.GarrerixApplication

object CommunityAnalytics : GarrerixAnalytics() {
    private const val CATEGORY_COMMUNITY = "Community"
    private const val ACTION_TV_SEE_ALL = "Garrerix-TV See All"
    private const val ACTION_TV_VIDEO = "Garrerix-TV Video"

    @JvmStatic
    fun trackGarrerixTVSeeAll() {
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_COMMUNITY)
                .setAction(ACTION_TV_SEE_ALL)
                .build()
        )
    }

    @JvmStatic
    fun trackGarrerixTVVideo(link: String?) {
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_COMMUNITY)
                .setAction(ACTION_TV_VIDEO)
                .setLabel(LabelBuilder().add("Video", link).build())
                .build()
        )
    }
}
