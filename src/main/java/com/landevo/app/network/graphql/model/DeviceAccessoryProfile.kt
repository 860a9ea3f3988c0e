/*
 * Holds an accessory's type and firmware version and writes them to a Parcel as two strings.
 * DeviceAccessory writes and reads these fields inline within its own parcel. The enum is stored
 * by its name and rebuilt with valueOf.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.graphql.schema.AccessoryType

data class DeviceAccessoryProfile(
    var accessoryType: AccessoryType = AccessoryType.UNKNOWN__,
    var firmwareVersion: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The name, not the ordinal, is written; valueOf in Creator throws
        // IllegalArgumentException for a name no AccessoryType constant has.
        dest.writeString(accessoryType.name)
        dest.writeString(firmwareVersion)
    }

    class Creator : Parcelable.Creator<DeviceAccessoryProfile> {
        override fun createFromParcel(parcel: Parcel): DeviceAccessoryProfile {
            // Reads the fields in the order they were written: type name, then firmware version.
            return DeviceAccessoryProfile(
                accessoryType = AccessoryType.valueOf(parcel.readString()!!),
                firmwareVersion = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeviceAccessoryProfile?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * This is the static CREATOR that DeviceAccessory's Creator calls directly.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceAccessoryProfile> = Creator()
    }
}
