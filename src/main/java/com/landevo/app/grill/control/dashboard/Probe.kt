/*
 * Describes one probe: its temperatures, link type and optional battery level. writeToParcel
 * writes them to a parcel in declaration order.
 */
package com.landevo.app.grill.control.dashboard

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.a_2

data class Probe(
    val uuid: String,
    val displayName: String,
    val getTemp: Int,
    val setTemp: Int,
    val isBluetooth: Boolean,
    val batterLevel: Int?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(displayName)
        parcel.writeInt(getTemp)
        parcel.writeInt(setTemp)
        parcel.writeInt(if (isBluetooth) 1 else 0)
        // let is inline, so the return below exits writeToParcel itself. A level of 80 writes 1
        // then 80, while null writes only 0.
        parcel.writeInt(batterLevel.let {
            if (it != null) {
                parcel.writeInt(1)
                it
            } else {
                parcel.writeInt(0)
                return
            }
        })
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Probe> = a_2(18) as Parcelable.Creator<Probe>
    }
}
