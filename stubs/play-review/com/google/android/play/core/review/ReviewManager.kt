// Stand-in for the Play in-app review flow: the flow always completes without showing anything, as Play does when no
// review is due; each launch is counted.
package com.google.android.play.core.review

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ReviewManager internal constructor() {
    @Volatile var launches = 0
        private set

    fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forResult(ReviewInfo(System.currentTimeMillis()))

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void?> {
        launches++
        return Tasks.forResult(null)
    }
}
