/*
 * Holds a YouTube id and duration as a Parcelable value, writing the string and then the int, and
 * reading them back in that order through the Parcel constructor.
 */
package com.landevo.app.recipe.model

import android.os.Parcel
import android.os.Parcelable

data class YoutubeData(
    val youtubeId: String = "",
    val duration: Int = 0
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(youtubeId)
        parcel.writeInt(duration)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
     * for.
     */
    companion object CREATOR : Parcelable.Creator<YoutubeData> {
        override fun createFromParcel(parcel: Parcel): YoutubeData {
            return YoutubeData(parcel)
        }

        override fun newArray(size: Int): Array<YoutubeData?> {
            return arrayOfNulls(size)
        }
    }
}
