/*
 * Holds one doneness level and packs it into a Parcel as id, key, name and target, then each
 * optional bound behind an int flag, which createFromParcel reads back in exactly that order.
 */
package com.landevo.app.network.graphql.model

import android.os.Parcel
import android.os.Parcelable

/*
 * DonenessLevel data class
 * Doneness level with a target value and optional min and max bounds
 */

data class DonenessLevel(
        var id: Int = 0,
        var key: String = "",
        var name: String = "",
        var target: Float = 0f,
        var min: Float? = null,
        var max: Float? = null

) : Parcelable {
    companion object CREATOR : Parcelable.Creator<DonenessLevel> {
        /**
         * A flag of 0 gives null without reading a float, and any other flag reads the bound: min
         * 3.5 with no max is read as 1, 3.5, 0.
         */
        override fun createFromParcel(parcel: Parcel): DonenessLevel = DonenessLevel(
            id = parcel.readInt(),
            key = parcel.readString()!!,
            name = parcel.readString()!!,
            target = parcel.readFloat(),
            min = if(parcel.readInt()==0) null else parcel.readFloat(),
            max = if(parcel.readInt()==0) null else parcel.readFloat())

        override fun newArray(size: Int): Array<DonenessLevel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(key)
        dest.writeString(name)
        dest.writeFloat(target)
        // Writing only 0 for a missing bound lets the reader skip the float; changing this order
        // would misalign every later read.
        if(min == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeFloat(min!!)
        }
        if(max == null) {
            dest.writeInt(0)
        }
        else {
            dest.writeInt(1)
            dest.writeFloat(max!!)
        }
    }
}
