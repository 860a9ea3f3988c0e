/*
 * Holds a cook profile of five strings and one float target, and carries it through a Parcel;
 * every field defaults to empty or zero. The writer and CREATOR use one fixed order, so both must
 * change together.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

data class PopularCookProfile(
    var icon: String = "",
    var probeGuideID: String = "",
    var target: Float = 0f,
    var cut: String = "",
    var donenessLevel: String = "",
    var protein: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        // Returns 0 because no field holds a file descriptor.
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(probeGuideID)
        // The float sits between strings, so readFloat in CREATOR must stay third or every later
        // string read is misaligned.
        parcel.writeFloat(target)
        parcel.writeString(cut)
        parcel.writeString(donenessLevel)
        parcel.writeString(protein)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopularCookProfile> =
            object : Parcelable.Creator<PopularCookProfile> {
                override fun createFromParcel(parcel: Parcel): PopularCookProfile {
                    return PopularCookProfile(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readFloat(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<PopularCookProfile?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
