/*
 * Carries a WiFi signal strength and network name between Android components by writing rssi and
 * then ssid into a Parcel, which CREATOR reads back in that same order.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

/*
 * DeviceWifi data class
 * Device's WiFi information
 */

data class DeviceWifi(
        var rssi: Int = -99,
        var ssid: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DeviceWifi> {
        /**
         * The !! throws if the ssid slot was written as null.
         */
        override fun createFromParcel(parcel: Parcel): DeviceWifi = DeviceWifi(
            rssi= parcel.readInt(),
            ssid = parcel.readString()!!)

        override fun newArray(size: Int): Array<DeviceWifi?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rssi)
        dest.writeString(ssid)
    }
}
