/*
 * Holds a temp and a set value and parcels them as two plain ints, temp first then set, an order
 * any reader must follow.
 */
package com.landevo.app.grill.control.dashboard

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.a_2

data class Temp(
    val temp: Int,
    val set: Int
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(temp)
        parcel.writeInt(set)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Temp> = a_2(19) as Parcelable.Creator<Temp>
    }
}
