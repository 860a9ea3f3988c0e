/*
 * Describes one network by SSID, signal level and channel. It serializes those three fields to a
 * Parcel in a fixed order that create reads back.
 */
package com.landevo.app.grill.pairing.model

import android.os.Parcel
import android.os.Parcelable

class GrillNetwork(
    var ssid: String,
    var signalLevel: Int,
    var channel: Int
) : Parcelable {

    constructor() : this("", 0, 0)

    //region Parcelable
    override fun describeContents(): Int = 0

    /**
     * ConnectionInformation embeds this output inline after its own presence flag, so any field
     * added here must also be read in create.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ssid)
        dest.writeInt(signalLevel)
        dest.writeInt(channel)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GrillNetwork> =
            object : Parcelable.Creator<GrillNetwork> {
                override fun createFromParcel(source: Parcel): GrillNetwork = create(source)

                override fun newArray(size: Int): Array<GrillNetwork?> = arrayOfNulls(size)
            }

        /**
         * ssid is read with !!, so a parcel holding null for it throws.
         */
        fun create(p: Parcel) =
            GrillNetwork(
                ssid = p.readString()!!,
                signalLevel = p.readInt(),
                channel = p.readInt())
    }
    //endregion
}
