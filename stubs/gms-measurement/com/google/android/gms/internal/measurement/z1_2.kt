// Stand-in for Google Play services helpers under the short name z1_2 (measurement package): preferences and plain helpers.
package com.google.android.gms.internal.measurement

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

object z1_2 {
    /** The app's default shared preferences. */
    @JvmStatic
    fun E(context: Context): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}
