// Stand-in for Google Play services helpers under the short name x1_2 (measurement package): the running application.
package com.google.android.gms.internal.measurement

import android.app.ActivityThread
import android.app.Application

object x1_2 {
    /** The running application. */
    @JvmStatic
    fun q(): Application = ActivityThread.currentApplication()
}
