/*
 * Converts a pellet sensor's connection state and reported percentage to and from a Parcel. It is
 * written inline inside the telemetry parcel, so its two values sit between the telemetry fields.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

data class DevicePelletSensor(
    var connected: Boolean = false,
    var reportedPercentage: Int = 0,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DevicePelletSensor> = Creator()
    }

    class Creator : Parcelable.Creator<DevicePelletSensor> {
        /**
         * Reads connected first and then the percentage, the same order in which writeToParcel
         * writes them.
         */
        override fun createFromParcel(source: Parcel): DevicePelletSensor = DevicePelletSensor(
            source.readInt() != 0,
            source.readInt()
        )

        override fun newArray(size: Int): Array<DevicePelletSensor?> = arrayOfNulls(size)
    }

    override fun describeContents() : Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // true is stored as 1 and false as 0.
        writeInt(if (connected) 1 else 0)
        writeInt(reportedPercentage)
    }
}
