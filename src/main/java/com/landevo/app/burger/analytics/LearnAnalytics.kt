/*
 * Reports analytics for the Learn section. Opening a category logs a screen view named after it
 * plus a Category event, and opening an article logs an Article event labelled with both its
 * category and its id. Each event goes through the application's default tracker and is skipped
 * when that tracker is null.
 */
package com.landevo.app.burger.analytics

import com.google.android.gms.analytics.HitBuilders
import com.landevo.app.GarrerixApplication

object LearnAnalytics : GarrerixAnalytics() {
    private const val CATEGORY_LEARN = "Learn"
    private const val ACTION_CATEGORY = "Category"
    private const val ACTION_ARTICLE = "Article"

    @JvmStatic
    fun trackLearnCategoryView(categoryTitle: String?) {
        // A null title gives the screen name "Learn null", since string templates print null as
        // text.
        trackScreenView("Learn $categoryTitle")

        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_LEARN)
                .setAction(ACTION_CATEGORY)
                .setLabel(LabelBuilder().add("Category", categoryTitle).build())
                .build()
        )
    }

    @JvmStatic
    fun trackLearnArticle(categoryTitle: String?, articleId: String?) {
        GarrerixApplication.instance.defaultTracker?.send(
            HitBuilders.EventBuilder()
                .setCategory(CATEGORY_LEARN)
                .setAction(ACTION_ARTICLE)
                .setLabel(LabelBuilder().add("Category", categoryTitle).add("Article", articleId).build())
                .build()
        )
    }
}
