// Stand-in for the Play in-app review flow: makes the review manager.
package com.google.android.play.core.review

import android.content.Context

object ReviewManagerFactory {
    private val manager = ReviewManager()

    @JvmStatic
    fun create(context: Context): ReviewManager = manager
}
