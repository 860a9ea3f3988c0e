// Stand-in for a Play services helper under the short name G1_2 (measurement package): a push
// message's destination link opened from the current activity.
package com.google.android.gms.internal.measurement

import android.app.Activity
import android.content.Intent
import android.net.Uri

object G1_2 {
    /** An empty destination opens nothing. */
    @JvmStatic
    fun D(destinationUrl: String, activity: Activity) {
        if (destinationUrl.isEmpty()) return
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(destinationUrl)))
    }
}
