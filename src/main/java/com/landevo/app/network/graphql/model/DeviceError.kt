/*
 * Carries an error type and a source family as two enum values, parceled as their name strings in
 * that fixed order and rebuilt with valueOf on the reading side.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable
import app.graphql.schema.Difficulty
import app.graphql.schema.Visibility

data class DeviceError(var errorType: Difficulty = Difficulty.UNSPECIFIED, var sourceFamily: Visibility = Visibility.UNKNOWN__) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorType.name)
        parcel.writeString(sourceFamily.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<DeviceError> {
        override fun createFromParcel(parcel: Parcel): DeviceError {
            // The reads must follow the write order; valueOf throws IllegalArgumentException for
            // an unknown name, and !! throws on a null string.
            return DeviceError(
                Difficulty.valueOf(parcel.readString()!!),
                Visibility.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DeviceError?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceError> = Creator()
    }
}
