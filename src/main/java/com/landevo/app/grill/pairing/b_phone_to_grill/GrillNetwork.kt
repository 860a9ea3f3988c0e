/*
 * Holds one network entry's ssid, securityType and rssi and parcels them as one string followed by
 * two ints.
 */
package com.landevo.app.grill.pairing.b_phone_to_grill

import android.os.Parcel
import android.os.Parcelable

class GrillNetwork(
    @JvmField var ssid: String = "",
    @JvmField var securityType: Int = 0,
    @JvmField var rssi: Int = 0
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GrillNetwork> = object : Parcelable.Creator<GrillNetwork> {
            override fun createFromParcel(parcel: Parcel): GrillNetwork {
                // ssid is non-null, so a null string in the parcel throws a NullPointerException
                // here.
                val ssid: String = parcel.readString()!!
                // Kotlin evaluates arguments left to right, so the first readInt becomes
                // securityType and the second becomes rssi, matching the write order below.
                return GrillNetwork(ssid, parcel.readInt(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<GrillNetwork?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ssid)
        parcel.writeInt(securityType)
        parcel.writeInt(rssi)
    }
}
