/*
 * Pairs an image Asset with a display name and parcels both: the Asset first as a nested
 * Parcelable, then the name, and createFromParcel reads them back in that same order.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

data class DeviceBranding(var image: Asset = Asset(), var name: String = "") : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(image, flags)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeviceBranding> {
        override fun createFromParcel(parcel: Parcel): DeviceBranding {
            // This class's class loader is used to resolve Asset's creator; !! throws if either
            // value reads back as null.
            return DeviceBranding(
                parcel.readParcelable<Asset>(DeviceBranding::class.java.classLoader)!!,
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DeviceBranding?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceBranding> = Creator()
    }
}
