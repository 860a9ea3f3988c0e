// Stand-in for Google Play services helpers under the short name x1_2 (measurement package): the running application.
package com.google.android.gms.internal.measurement

import android.app.ActivityThread
import android.app.Application

object x1_2 {
    /** The running application. */
    @JvmStatic
    fun q(): Application = ActivityThread.currentApplication()

    /**
     * The typeface a loaded font gives for a request's synthesis, weight and style: nothing is drawn here, so it is
     * the loaded typeface itself.
     */
    @JvmStatic
    fun C(synthesis: Int, loaded: Any?, font: Any?, weight: Any?, style: Int): Any? = loaded
}
