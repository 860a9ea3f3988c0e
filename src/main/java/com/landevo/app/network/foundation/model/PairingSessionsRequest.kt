/*
 * Request body for creating a pairing session. Gson serializes it under the JSON keys given in
 * @SerializedName, and it can also travel as a Parcel. The Parcel holds the uuid string followed
 * by a 0/1 flag and an optional double for each coordinate.
 */
package com.landevo.app.network.foundation.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PairingSessionsRequest(
    @SerializedName("thingName")
    var uuid: String? = null,
    @SerializedName("lat")
    var latitude: Double? = null,
    @SerializedName("long")
    var longitude: Double? = null
) : Parcelable {

    //region Parcelable
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)

        // The flag keeps null and 0.0 distinct. Latitude 12.5 writes 1 and then 12.5, while null
        // writes only 0.
        if (latitude != null) {
            dest.writeInt(1)
            dest.writeDouble(latitude!!)
        } else dest.writeInt(0)

        if (longitude != null) {
            dest.writeInt(1)
            dest.writeDouble(longitude!!)
        } else dest.writeInt(0)
    }

    /**
     * Reads in the same order as writeToParcel, and uuid may come back null.
     */
    constructor(source: Parcel) : this(
        uuid = source.readString(),
        latitude = if (source.readInt() == 0) null else source.readDouble(),
        longitude = if (source.readInt() == 0) null else source.readDouble()
    )

    class Creator : Parcelable.Creator<PairingSessionsRequest> {
        override fun createFromParcel(source: Parcel): PairingSessionsRequest = PairingSessionsRequest(source)

        override fun newArray(size: Int): Array<PairingSessionsRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PairingSessionsRequest> = Creator()
    }
    //endregion
}
