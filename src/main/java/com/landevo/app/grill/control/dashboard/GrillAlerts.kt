/*
 * Carries the season and clean reminder flags plus the grill type, and writes them as two ints and
 * a type name. The companion also offers a call that records a dismissed season reminder for one
 * grill.
 */
package com.landevo.app.grill.control.dashboard

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.a_2
import com.landevo.app.network.foundation.model.GrillType

data class GrillAlerts(
    val needsSeason: Boolean,
    val needsClean: Boolean,
    val deviceType: GrillType
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (needsSeason) 1 else 0)
        parcel.writeInt(if (needsClean) 1 else 0)
        parcel.writeString(deviceType.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GrillAlerts> = a_2(16) as Parcelable.Creator<GrillAlerts>

        /** Done on the season reminder: hides it for this grill for good and refreshes the grill state. */
        @JvmStatic
        fun dismissSeasoning(thingName: String) {
            // The preference is updated before the signal, so anything that rebuilds grill state
            // on that signal already sees this thingName in the hidden list.
            com.landevo.app.util.Preferences.hideSeasonGrillAlertList = com.landevo.app.util.Preferences.hideSeasonGrillAlertList + thingName
            com.landevo.app.grill.model.GrillCache.signalGrillUpdates()
        }
    }
}
