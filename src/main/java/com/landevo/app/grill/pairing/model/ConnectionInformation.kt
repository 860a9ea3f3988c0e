/*
 * Carries a grill's connection report across Parcels: a nullable array of nearby networks, several
 * int codes, a UUID, an optional IP address and a retry count. writeToParcel and create hold no
 * field tags, so both must list the fields in exactly the same order.
 */
package com.landevo.app.grill.pairing.model

import android.os.Parcel
import android.os.Parcelable

class ConnectionInformation(
    var networks: Array<GrillNetwork?>?,
    var wifiStatus: Int,
    var connectionState: Int,
    var uuid: String,
    var errorCode: Int,
    var ipAddress: String?,
    var retryCount: Int
) : Parcelable {

    /**
     * Starts with an empty, non-null network array, which writeToParcel requires.
     */
    constructor() : this(arrayOf(), 0, 0, "",
        0, null, 0)

    //region Parcelable
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null networks array throws here. The length goes first so create knows how many
        // entries follow.
        val networks = this.networks!!
        dest.writeInt(networks.size)
        for (network in networks) {
            // Each slot gets a 0/1 presence flag so null entries survive the round trip. For
            // example, [a, null] writes 2, 1, a's fields, 0.
            if (network == null) { dest.writeInt(0) }
            else {
                dest.writeInt(1)
                network.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(wifiStatus)
        dest.writeInt(connectionState)
        dest.writeString(uuid)
        dest.writeInt(errorCode)
        dest.writeString(ipAddress)
        dest.writeInt(retryCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectionInformation> =
            object : Parcelable.Creator<ConnectionInformation> {
                override fun createFromParcel(source: Parcel): ConnectionInformation = create(source)

                override fun newArray(size: Int): Array<ConnectionInformation?> = arrayOfNulls(size)
            }

        /**
         * Reads the count, then one flag per slot, and hands non-null slots to GrillNetwork's
         * creator, which must consume exactly the fields GrillNetwork writes. A null uuid fails on
         * !!, while ipAddress may come back null.
         */
        fun create(p: Parcel) =
            ConnectionInformation(
                networks = (0 until p.readInt())
                    .map {
                        if (p.readInt() == 0) null
                        else GrillNetwork.CREATOR.createFromParcel(p)
                    }
                    .toTypedArray(),
                wifiStatus = p.readInt(),
                connectionState = p.readInt(),
                uuid = p.readString()!!,
                errorCode = p.readInt(),
                ipAddress = p.readString(),
                retryCount = p.readInt()
            )
    }
    //endregion

}
