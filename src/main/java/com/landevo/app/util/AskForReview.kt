package com.landevo.app.util

import android.app.Activity

import com.google.android.play.core.review.ReviewManagerFactory
import com.landevo.app.grill.model.Grill

import timber.log.Timber

/**
 * Calls upon the current activity context in order to request the user to leave a review for the app.
 *
 * @param grill an object containing information about the grill (used to determined when the user has finished
 * cooked). We request a user review every 5 cooks.
 * @param activity is the current activity context to launch the review flow
 */
fun askForReview(grill: Grill, activity: Activity) {
    // Passes on counts 5, 10, 15 and also 0. The review flow may complete without showing anything
    // to the user.
    if (grill.cookCycleCount % 5 == 0) {
        Timber.i("Asking for review")
        val manager = ReviewManagerFactory.create(activity.baseContext)
        val presenter = manager.requestReviewFlow()
        presenter.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // Only a successful request provides the ReviewInfo that launchReviewFlow needs;
                // the launch result is ignored.
                manager.launchReviewFlow(activity, task.result).addOnCompleteListener {}
            } else {
                // A failed request is only logged.
                Timber.e(task.exception)
            }
        }
    }
}
