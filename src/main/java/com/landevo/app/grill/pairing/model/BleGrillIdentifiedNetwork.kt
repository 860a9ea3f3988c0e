package com.landevo.app.grill.pairing.model

import android.os.Parcel
import android.os.Parcelable
import app.grill.cache.GrillModel
import app.model.codes.NetworkSecurity

data class BleGrillIdentifiedNetwork(
    var name: String,
    var rssi: NetworkSecurity,
    var securityType: GrillModel
) : Parcelable {

    //region Parcelable
    override fun describeContents(): Int = 0

    /**
     * Field order must match create(). Both enums travel as their constant names, so the reading
     * side needs the same constant names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(rssi.name)
        dest.writeString(securityType.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BleGrillIdentifiedNetwork> =
            object : Parcelable.Creator<BleGrillIdentifiedNetwork> {
                override fun createFromParcel(source: Parcel): BleGrillIdentifiedNetwork = create(source)

                override fun newArray(size: Int): Array<BleGrillIdentifiedNetwork?> = arrayOfNulls(size)
            }

        /**
         * A null name reads back as an empty string. A null or unrecognised enum name throws
         * instead.
         */
        fun create(p: Parcel) = BleGrillIdentifiedNetwork(
            name = p.readString() ?: "",
            rssi = NetworkSecurity.valueOf(p.readString()!!),
            securityType = GrillModel.valueOf(p.readString()!!)
        )
    }
    //endregion
}
