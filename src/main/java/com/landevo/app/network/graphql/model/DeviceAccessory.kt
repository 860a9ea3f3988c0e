/*
 * Models an accessory that can be passed through an Android Parcel. writeToParcel writes uuid and
 * channel, then has the profile and status write their own fields into the same parcel. Creator
 * reads the fields back in that same order, using the profile and status CREATOR objects for their
 * parts.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

data class DeviceAccessory(
    var uuid: String = "",
    var channel: String = "",
    var profile: DeviceAccessoryProfile = DeviceAccessoryProfile(),
    var status: DeviceAccessoryStatus = DeviceAccessoryStatus()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uuid)
        dest.writeString(channel)

        // These nested writes add no class header, so Creator must read their fields back by
        // position, in this order.
        profile.writeToParcel(dest, flags)
        status.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<DeviceAccessory> {
        override fun createFromParcel(parcel: Parcel): DeviceAccessory {
            // The order is two strings, then the profile fields, then the status fields; a null
            // string from readString makes !! throw.
            return DeviceAccessory(
                uuid = parcel.readString()!!,
                channel = parcel.readString()!!,
                profile = DeviceAccessoryProfile.CREATOR.createFromParcel(parcel),
                status = DeviceAccessoryStatus.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<DeviceAccessory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceAccessory> = Creator()
    }
}
